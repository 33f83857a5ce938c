/*
 * Shows an instructions image in a title-less dialog; tapping the image closes the dialog and then
 * clears the image.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog extends Dialog implements android.view.View.OnClickListener {

	static ImageView instrukcja;
	
	public Instrukcja_Dialog(Context context) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.instrukcja_dialog);
		
		instrukcja = (ImageView) findViewById(R.id.instrukcja);
		instrukcja.setOnClickListener(this);
		
		
	}
		

	@Override
	public void onClick(View v) {
		if(v==instrukcja){
			dismiss();
		}
		
		// Resource id 0 sets no image, dropping the drawable once the dialog has closed.
		instrukcja.setImageResource(0);
	}

}
