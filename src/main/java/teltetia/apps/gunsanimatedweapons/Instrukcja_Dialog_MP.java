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
public class Instrukcja_Dialog_MP extends Dialog implements OnClickListener
{
	/**
	 * Static, so each new dialog overwrites it, and onClick compares against the latest one.
	 */
	static ImageView instrukcja;

	public Instrukcja_Dialog_MP(Context context)
	{
	  super(context);
	  // Must come before setContentView, since a window feature cannot be requested once content
	  // is set.
	  this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	  this.setContentView(R.layout.instrukcja_dialog_mp);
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
		// Resource id 0 clears the drawable on every click.
		instrukcja.setImageResource(0);
	}

}
