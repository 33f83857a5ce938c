package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

     /**
      * No-title dialog built from popup_reward; both buttons only close it.
      */
     public class Okno_reward extends Dialog implements android.view.View.OnClickListener 
    {
 	       
	       private ScrollView scroll;
	       private LinearLayout layout;
	       public static TextView co;
	       public static TextView wyniki;
	       String wynik;
	      
	       Button okButton;
	       Button noButton;
	       
         /**
          * Buttons are looked up after setContentView, since findViewById searches the content set
          * there.
          */
         public Okno_reward(Context context)
         {
             super(context);
             
             
             // Must come before setContentView; Android rejects window features requested after
             // content is added.
             requestWindowFeature(Window.FEATURE_NO_TITLE);
             setContentView(R.layout.popup_reward); //layout pliku XML o nazwie popup_reward.xml

             okButton=(Button)findViewById(R.id.OkButton);  //pobieramy zdefiniowany w pliku popup_reward.xml przycisk Ok
             okButton.setOnClickListener(this);       //ustawiamy mu słuchacza zdarzeń (przycisk przyjmuje rolę klasy nasłuchującej)
           
             noButton=(Button)findViewById(R.id.NoButton);  //pobieramy zdefiniowany w pliku popup_reward.xml przycisk No
             noButton.setOnClickListener(this);       //ustawiamy mu słuchacza zdarzeń (przycisk przyjmuje rolę klasy nasłuchującej)         

         }
         
         /**
          * Buttons are matched by reference; a click from any other view does nothing.
          */
         @Override
         public void onClick(View v) 
         {
             if(v==noButton) //nacisnięto przycisk No w oknie dialogowym
             {
                   dismiss();
             }
             if(v==okButton) //nacisnięto przycisk OK w oknie dialogowym
             {
                   dismiss();
             }
   
         }
    }
