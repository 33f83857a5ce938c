package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

/**
 * Dialog showing one instruction image; tapping that image closes it.
 */
public class Instrukcja_Dialog_SHOTGUN extends Dialog implements OnClickListener
{
	/**
	 * Static, so constructing another dialog of this class replaces the image that onClick
	 * compares against.
	 */
	static ImageView instrukcja;

	public Instrukcja_Dialog_SHOTGUN(Context context)
	{
	  super(context);
	  // Must come before setContentView, since a window feature cannot be requested once content
	  // is set.
	  this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	  this.setContentView(R.layout.instrukcja_dialog_shotgun);
	  instrukcja = (ImageView) findViewById(R.id.instrukcja);
	  // tapping the instruction image is handled by this dialog
	  instrukcja.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// tapping the instruction image closes the dialog
		if (v == instrukcja) {
			this.dismiss();
		}
		// Resource id 0 clears the drawable, whichever view was clicked.
		instrukcja.setImageResource(0);
	}

}
