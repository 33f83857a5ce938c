package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import java.util.Random;

/**
 * One activity hosts every weapon screen. Weapon state lives in static fields shared with the
 * MyView_* drawing classes, and each change here is followed by postInvalidate() on the matching
 * view.
 */
public class GunsAnimatedWeaponsActivity extends Activity implements OnClickListener, OnTouchListener
{
	static ImageView back_pistol;
	/**
	 * Set when any back animation finishes; onClick never clears it.
	 */
	static boolean back_pressed;
	static boolean bagnet_ak;
	static boolean bebenek_otwarty_magnum;
	static boolean bebenek_pusty_magnum;
	/**
	 * The pistol, AK and MP start with the block flag true; their layout_blokada* taps flip it.
	 */
	static boolean block = true;
	static boolean block_ak = true;
	static boolean block_mp = true;
	/**
	 * Set only by a lever press with zawleczka_siedzi false, and cleared only by the reset after
	 * an explosion. While it is set, grenade settings are refused.
	 */
	static boolean dzwignia_podniesiona;
	static ImageView equip_pistol;
	static boolean garand_bagnet;
	static LinearLayout granat_instrukcja;
	static boolean granatnik_ak;
	static boolean granatnik_ak_lufa_otwarta;
	/**
	 * The AK launcher starts loaded with its grenade inside.
	 */
	static boolean granatnik_ak_w_srodku = true;
	static boolean granatnik_ak_zaladowany = true;
	static boolean granatnik_granat_leci;
	static boolean granatnik_on_ak;
	/**
	 * Each *_byl flag marks a hologram as seen. Once set, fitting that attachment again only
	 * redraws.
	 */
	static boolean hologram_bagnet_ak_byl;
	static boolean hologram_garand_bagnet_byl;
	static boolean hologram_granatnik_ak_byl;
	static boolean hologram_laser_ak_byl;
	static boolean hologram_laser_byl;
	static boolean hologram_laser_magnum_byl;
	static boolean hologram_laser_mp_byl;
	static boolean hologram_laser_shotgun_byl;
	static boolean hologram_latarka_mp_byl;
	static boolean hologram_latarka_shotgun_byl;
	static boolean hologram_sawed_laser_byl;
	static boolean hologram_sawed_lufy_byl;
	static boolean hologram_scope_magnum_byl;
	static boolean hologram_silencer_byl;
	static boolean hologram_silencer_minigun_byl;
	static boolean hologram_silencer_uzi_byl;
	static boolean hologram_stock_uzi_byl;
	/**
	 * These record which uzi hologram has been prepared; each attachment's tap checks the other
	 * one's flag.
	 */
	static boolean hologram_uzi_silencer;
	static boolean hologram_uzi_stock;
	static ImageView imageView_bagnet_ak;
	static ImageView imageView_bagnet_garand;
	static ImageView imageView_granatnik_ak;
	static ImageView imageView_laser_ak;
	static ImageView imageView_laser_magnum;
	static ImageView imageView_laser_mp;
	static ImageView imageView_laser_pistol;
	static ImageView imageView_laser_sawed;
	static ImageView imageView_laser_shotgun;
	static ImageView imageView_latarka_mp;
	static ImageView imageView_latarka_shotgun;
	static ImageView imageView_lufy_sawed;
	static ImageView imageView_scope_magnum;
	static ImageView imageView_silencer_minigun;
	static ImageView imageView_silencer_pistol;
	static ImageView imageView_stock_uzi;
	static ImageView imageView_tlumik_uzi;
	static ImageView info_menu;
	static ImageView info_pistol;
	static LinearLayout instrukcja;
	static LinearLayout instrukcja_ak;
	static LinearLayout instrukcja_garand;
	static LinearLayout instrukcja_magnum;
	static LinearLayout instrukcja_minigun;
	static LinearLayout instrukcja_mp;
	static LinearLayout instrukcja_sawed;
	static LinearLayout instrukcja_shotgun;
	static LinearLayout instrukcja_uzi;
	static ImageView iv_back_ak;
	static ImageView iv_back_garand;
	static ImageView iv_back_granat;
	static ImageView iv_back_magnum;
	static ImageView iv_back_minigun;
	static ImageView iv_back_mp;
	static ImageView iv_back_sawed;
	static ImageView iv_back_shotgun;
	static ImageView iv_back_uzi;
	static ImageView iv_cyfra_dziesiatek;
	static ImageView iv_cyfra_dziesiatek_ak;
	static ImageView iv_cyfra_dziesiatek_garand;
	static ImageView iv_cyfra_dziesiatek_granat;
	static ImageView iv_cyfra_dziesiatek_magnum;
	static ImageView iv_cyfra_dziesiatek_minigun;
	static ImageView iv_cyfra_dziesiatek_mp;
	static ImageView iv_cyfra_dziesiatek_sawed;
	static ImageView iv_cyfra_dziesiatek_shotgun;
	static ImageView iv_cyfra_dziesiatek_uzi;
	static ImageView iv_cyfra_jednosci;
	static ImageView iv_cyfra_jednosci_ak;
	static ImageView iv_cyfra_jednosci_garand;
	static ImageView iv_cyfra_jednosci_granat;
	static ImageView iv_cyfra_jednosci_magnum;
	static ImageView iv_cyfra_jednosci_minigun;
	static ImageView iv_cyfra_jednosci_mp;
	static ImageView iv_cyfra_jednosci_sawed;
	static ImageView iv_cyfra_jednosci_shotgun;
	static ImageView iv_cyfra_jednosci_uzi;
	static ImageView iv_equip_ak;
	static ImageView iv_equip_garand;
	static ImageView iv_equip_magnum;
	static ImageView iv_equip_minigun;
	static ImageView iv_equip_mp;
	static ImageView iv_equip_sawed;
	static ImageView iv_equip_shotgun;
	static ImageView iv_equip_uzi;
	static ImageView iv_info_ak;
	static ImageView iv_info_garand;
	static ImageView iv_info_granat;
	static boolean laser;

	/**
	 * Every tap is matched by comparing v with each stored view in turn. The blocks are
	 * independent ifs, so only the block for the tapped view runs, as long as the stored views are
	 * distinct.
	 */
	public void onClick(View v)
	{
		if (v == layout_spust)
		{
			// any touch dismisses the pistol hologram
			if (hologram)
			{
				hologram = false;
				// The counter and alpha go back to 0 and fully opaque 255 before unloading, so the
				// next prepared hologram starts from these values.
				MyView.licz_hologram = 0;
				MyView.holo_aplha = 255;
				MyView.paint_hologram.setAlpha(MyView.holo_aplha);
				MyView.unload_hologram();
			}
			// With block true the shot branch is skipped and only the unlock hint appears.
			if (!block)
			{
				if (przeladowany)
				{
					if (!strzal_blok)
					{
						if (pistol_ammo > 0)
						{
							MyView_MP.x = 0;
							MyView_MP.ogien_aplha = 255;
							// This decrement has to stay ahead of the array access below. Moving
							// it after the access would shift every shot onto a different player.
							pistol_ammo--;
							strzal = true;
							// Nothing in onClick clears strzal_blok, so once set, later taps on
							// the trigger skip the whole shot branch until it is cleared outside
							// this handler.
							strzal_blok = true;

							try
							{
								// The index is read after the decrement, so the rounds left pick
								// the player. Firing with 7 rounds plays media_pistol[6], and the
								// last round plays media_pistol[0]. Any exception from the player
								// is swallowed, so the shot still counts and draws even without
								// sound.
								media_pistol[pistol_ammo].start();
							} catch (Exception e)
							{
							}

							myView.postInvalidate();
							// Only one casing thread is started at a time: luska_leci stops
							// repeated shots from starting more. Each shot still adds its own
							// Luska to MyView_luska.luski just below.
							if (!luska_leci)
							{
								new Thread(new MyRunnable_luska()).start();
								luska_leci = true;
							}

							MyView_luska.luska = new Luska(MyView.wi, MyView.he, MyView.luska_wi, MyView.luska_he, MyView.odleglosc_od_gory, this);
							MyView_luska.luski.add(MyView_luska.luska);

							// The last argument selects the weapon's counter. Pistol is 0, MP 1,
							// shotgun 2, AK 3, magnum 5, minigun 6, garand 7, sawed 8 and uzi 9.
							// The grenade passes 4 to aktualizuj_licznik_granat.
							aktualizuj_licznik(iv_cyfra_dziesiatek, iv_cyfra_jednosci, pistol_ammo, iv_licznik_czerwony, pistol_max_ammo, 0);

						}
					}
				} else
				{
					// The empty-click sound plays once per spust_pusty; onClick never clears that
					// flag.
					if (!spust_pusty)
					{
						spust_pusty = true;
						myView.postInvalidate();
						// Each sound gets its own MediaPlayer, which resets and releases itself on
						// completion, so overlapping taps never share a player.
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(this, R.raw.pusty);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
					}
				}
				// These hints run on every tap while not reloaded. The hint flag is set once, but
				// the toast repeats on each tap.
				if (!przeladowany && pistol_ammo == 0)
				{
					if (!hint_mag_pistol)
					{
						hint_mag_pistol = true;
						myView.postInvalidate();
					}

					Toast toast = Toast.makeText(this, "Swipe down on pistol grip to change magazine", Toast.LENGTH_SHORT);
					toast.show();
				} else if (!przeladowany && pistol_ammo > 0)
				{
					if (!hint_reload_pistol)
					{
						hint_reload_pistol = true;
						myView.postInvalidate();
					}

					Toast toast = Toast.makeText(this, "Swipe right on slide to reload", Toast.LENGTH_SHORT);
					toast.show();
				}
			} else
			{
				if (!hint_blokada_pistol)
				{
					hint_blokada_pistol = true;
					myView.postInvalidate();
				}

				Toast toast = Toast.makeText(this, "Unlock the gun. If you do not know what to do, click on the 'i' button to see tips", Toast.LENGTH_SHORT);
				toast.show();

			}
		}
		if (v == layout_blokada)
		{
			if (block)
			{

				// block_change receives the new value, so the flag has to be flipped before the
				// call.
				block = false;
				MyView.block_change(block);
				myView.postInvalidate();
			}

			else if (!block)
			{

				block = true;
				MyView.block_change(block);
				myView.postInvalidate();
			}
			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}
		if (v == layout_laser)
		{
			if (hologram)
			{
				hologram = false;
				// Dismissing the hologram from the laser button also marks it seen, so refitting
				// the laser later skips it.
				hologram_laser_byl = true;
				MyView.licz_hologram = 0;
				MyView.holo_aplha = 255;
				MyView.paint_hologram.setAlpha(MyView.holo_aplha);
				MyView.unload_hologram();
			}
			// The hologram is dismissed even with no laser fitted; the beam toggles only when
			// laser is true.
			if (laser)
			{

				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (laser_on == false)
				{
					laser_on = true;

					myView.postInvalidate();

				} else
				{
					laser_on = false;

					myView.postInvalidate();
				}
			}

		}

		if (v == options)
		{

			final Settings_Dialog customizeDialog = new Settings_Dialog(this, s);
			final Window dialogWindow = customizeDialog.getWindow();
			dialogWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Settings dialogs take 51.333% of screen width and 65.5% of height, truncated by the
			// int cast. On 1920x1080 that is 985x707.
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow.setLayout((int) width, (int) height);
			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);

			// The dialog is built and sized up front but shown only when the button animation
			// ends. Each tap builds a new dialog and a new animation.
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					// show() comes before the fields are filled; the values are read at the moment
					// the animation ends, not at the tap.
					customizeDialog.show();
					customizeDialog.scale_tv.setText(s + "%");
					customizeDialog.speed_tv.setText(MyView.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(pistol_max_ammo + "");
					// The volume shown is the raw STREAM_MUSIC index, not a percentage; only the
					// scale gets a % sign.
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");

				}

			};
			menu_pistol.setBackgroundDrawable(cadn);
			// One-shot, so the drawable stops on its last frame instead of looping.
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == options_mp)
		{
			final Settings_Dialog_MP customizeDialog = new Settings_Dialog_MP(
					this, s_mp);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_mp + "%");
					customizeDialog.speed_tv.setText(MyView_MP.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(mp_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_mp.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == granat_options)
		{
			// Grenade settings are refused while the lever is up; the grenade has to be reset
			// first.
			if (!dzwignia_podniesiona)
			{
				final Settings_Dialog_Granat customizeDialog = new Settings_Dialog_Granat(
						this, s_granat);
				final Window dialogWindow2 = customizeDialog.getWindow();
				dialogWindow2.setBackgroundDrawable(new ColorDrawable(
						Color.TRANSPARENT));

				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				double width = metrics.widthPixels * 0.51333;
				double height = metrics.heightPixels * 0.655;

				dialogWindow2.setLayout((int) width, (int) height);

				customizeDialog.tlo
						.setBackgroundResource(R.drawable.ustawienia_granat_all);
				CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
						(AnimationDrawable) getResources().getDrawable(
								R.drawable.menu_anim))
				{
					void onAnimationFinish()
					{

						customizeDialog.show();

						customizeDialog.scale_tv.setText(s_granat + "%");
						customizeDialog.speed_tv.setText(MyView_Granat.granat_speed_settings
								+ "");
						// For the grenade, the ammo field shows the fuse time in seconds.
						customizeDialog.ammo_tv.setText(granat_time + "s");
						int volume = (audio
								.getStreamVolume(AudioManager.STREAM_MUSIC));
						customizeDialog.volume_tv.setText(volume + "");
					}
				};

				iv_menu_granat.setBackgroundDrawable(cadn);
				cadn.setOneShot(true);
				cadn.start();
			} else
			{
				Toast.makeText(getBaseContext(),
						"First you need to reset grenade by clicking on refresh icon",
						Toast.LENGTH_SHORT).show();
			}
		}

		if (v == options_shotgun)
		{

			final Settings_Dialog_SHOTGUN customizeDialog = new Settings_Dialog_SHOTGUN(
					this, s_shotgun);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_shotgun + "%");
					customizeDialog.speed_tv.setText(MyView_SHOTGUN.szybkosc_strzalu
							+ "");
					customizeDialog.ammo_tv.setText(shotgun_ammo_max + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_shotgun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_ak)
		{

			final Settings_Dialog_AK customizeDialog = new Settings_Dialog_AK(
					this, s_ak);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_ak + "%");
					customizeDialog.speed_tv.setText(MyView_AK.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(ak_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_ak.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_magnum)
		{

			final Settings_Dialog_MAGNUM customizeDialog = new Settings_Dialog_MAGNUM(
					this, s_magnum);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_magnum + "%");
					customizeDialog.speed_tv.setText(MyView_MAGNUM.szybkosc_strzalu
							+ "");
					customizeDialog.ammo_tv.setText(magnum_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_magnum.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_minigun)
		{

			final Settings_Dialog_MINIGUN customizeDialog = new Settings_Dialog_MINIGUN(
					this, s_minigun);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_minigun + "%");
					customizeDialog.speed_tv.setText(MyView_MINIGUN.szybkosc_strzalu
							+ "");
					customizeDialog.ammo_tv.setText(minigun_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_minigun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_garand)
		{

			final Settings_Dialog_GARAND customizeDialog = new Settings_Dialog_GARAND(
					this, s_garand);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_garand + "%");
					customizeDialog.speed_tv
							.setText(MyView_GARAND.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(garand_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_garand.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_sawed)
		{

			final Settings_Dialog_SAWED customizeDialog = new Settings_Dialog_SAWED(
					this, s_sawed);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_sawed + "%");
					customizeDialog.speed_tv.setText(MyView_SAWED.szybkosc_strzalu
							+ "");
					customizeDialog.ammo_tv.setText(sawed_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_sawed.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == options_uzi)
		{

			final Settings_Dialog_UZI customizeDialog = new Settings_Dialog_UZI(
					this, s_uzi);
			final Window dialogWindow2 = customizeDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.51333;
			double height = metrics.heightPixels * 0.655;

			dialogWindow2.setLayout((int) width, (int) height);

			customizeDialog.tlo
					.setBackgroundResource(R.drawable.menu_background_all);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.menu_anim))
			{
				void onAnimationFinish()
				{

					customizeDialog.show();
					customizeDialog.scale_tv.setText(s_uzi + "%");
					customizeDialog.speed_tv.setText(MyView_UZI.szybkosc_strzalu + "");
					customizeDialog.ammo_tv.setText(uzi_max_ammo + "");
					int volume = (audio
							.getStreamVolume(AudioManager.STREAM_MUSIC));
					customizeDialog.volume_tv.setText(volume + "");
				}
			};

			iv_menu_uzi.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == back)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					// back_pressed is set even when kurtyna_leci is already true. Everything else,
					// including the interstitial, is skipped in that case.
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						// licznik_inter counts the back presses that got this far, and a new
						// interstitial is requested right after each show.
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			back_pistol.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == instrukcja_menu)
		{
			final Instrukcja_Dialog_Menu insDialogm = new Instrukcja_Dialog_Menu(
					this);
			insDialogm.instrukcja.setImageResource(R.drawable.instrukcja_menu);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialogm.show();
				}

			};

			info_menu.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja)
		{

			final Instrukcja_Dialog insDialog = new Instrukcja_Dialog(this);
			final Window dialogWindow2 = insDialog.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Instruction dialogs take 90% in each direction: 1920x1080 gives 1728x972.
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog.instrukcja.setImageResource(R.drawable.instrukcja);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog.show();
				}

			};

			info_pistol.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		// The equipment flip waits for the button animation to finish. The back_equip_* handlers
		// flip immediately.
		if (v == equip)
		{
			vf_pistol_equip.setInAnimation(animFlipInNext);
			vf_pistol_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_pistol_equip.showNext();
				}

			};

			equip_pistol.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_mp)
		{

			vf_mp_equip.setInAnimation(animFlipInNext);
			vf_mp_equip.setOutAnimation(animFlipOutNext);

			// The MP, sawed and uzi equipment screens remove a banner when opened. Their back
			// buttons show an ad again through Show_admob_ad4, 3 and 5.
			removeBanner4();
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_mp_equip.showNext();
				}

			};

			iv_equip_mp.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_ak)
		{

			vf_ak_equip.setInAnimation(animFlipInNext);
			vf_ak_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_ak_equip.showNext();
				}

			};

			iv_equip_ak.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_magnum)
		{

			vf_magnum_equip.setInAnimation(animFlipInNext);
			vf_magnum_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_magnum_equip.showNext();
				}

			};

			iv_equip_magnum.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_shotgun)
		{

			vf_shotgun_equip.setInAnimation(animFlipInNext);
			vf_shotgun_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_shotgun_equip.showNext();
				}

			};

			iv_equip_shotgun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_minigun)
		{

			vf_minigun_equip.setInAnimation(animFlipInNext);
			vf_minigun_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_minigun_equip.showNext();
				}

			};

			iv_equip_minigun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_garand)
		{

			vf_garand_equip.setInAnimation(animFlipInNext);
			vf_garand_equip.setOutAnimation(animFlipOutNext);

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_garand_equip.showNext();
				}

			};

			iv_equip_garand.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_sawed)
		{

			vf_sawed_equip.setInAnimation(animFlipInNext);
			vf_sawed_equip.setOutAnimation(animFlipOutNext);
			removeBanner3();

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_sawed_equip.showNext();
				}

			};

			iv_equip_sawed.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == equip_uzi)
		{

			vf_uzi_equip.setInAnimation(animFlipInNext);
			vf_uzi_equip.setOutAnimation(animFlipOutNext);
			removeBanner5();

			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.equip_anim))
			{
				void onAnimationFinish()
				{

					vf_uzi_equip.showNext();
				}

			};

			iv_equip_uzi.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		// Back flips with showNext and the same in/out animations used when opening.
		if (v == back_equip_ak)
		{
			vf_ak_equip.setInAnimation(animFlipInNext);
			vf_ak_equip.setOutAnimation(animFlipOutNext);
			vf_ak_equip.showNext();
		}

		if (v == back_equip_magnum)
		{
			vf_magnum_equip.setInAnimation(animFlipInNext);
			vf_magnum_equip.setOutAnimation(animFlipOutNext);
			vf_magnum_equip.showNext();
		}

		if (v == back_equip_minigun)
		{
			vf_minigun_equip.setInAnimation(animFlipInNext);
			vf_minigun_equip.setOutAnimation(animFlipOutNext);
			vf_minigun_equip.showNext();
		}

		if (v == back_equip_garand)
		{
			vf_garand_equip.setInAnimation(animFlipInNext);
			vf_garand_equip.setOutAnimation(animFlipOutNext);
			vf_garand_equip.showNext();
		}

		if (v == back_equip_sawed)
		{
			vf_sawed_equip.setInAnimation(animFlipInNext);
			vf_sawed_equip.setOutAnimation(animFlipOutNext);
			vf_sawed_equip.showNext();
			Show_admob_ad3();
		}

		if (v == back_equip_uzi)
		{
			vf_uzi_equip.setInAnimation(animFlipInNext);
			vf_uzi_equip.setOutAnimation(animFlipOutNext);
			vf_uzi_equip.showNext();
			Show_admob_ad5();
		}

		if (v == back_equip_shotgun)
		{
			vf_shotgun_equip.setInAnimation(animFlipInNext);
			vf_shotgun_equip.setOutAnimation(animFlipOutNext);
			vf_shotgun_equip.showNext();
		}

		if (v == back_equip_pistol)
		{
			vf_pistol_equip.setInAnimation(animFlipInNext);
			vf_pistol_equip.setOutAnimation(animFlipOutNext);
			vf_pistol_equip.showNext();
		}

		if (v == back_equip_mp)
		{
			vf_mp_equip.setInAnimation(animFlipInNext);
			vf_mp_equip.setOutAnimation(animFlipOutNext);
			vf_mp_equip.showNext();
			Show_admob_ad4();
		}

		if (v == equip_bagnet_ak)
		{

			if (bagnet_ak == false)
			{
				bagnet_ak = true;
				imageView_bagnet_ak.setBackgroundResource(R.drawable.bayonetta_on);

				// Once hologram_bagnet_ak_byl is set, refitting only redraws. Otherwise any AK
				// hologram on screen is unloaded first, so only one is prepared at a time. Here
				// the index is 1; the laser uses 0 and the launcher 2.
				if (!hologram_bagnet_ak_byl)
				{
					if (hologram_ak)
					{
						hologram_ak = false;
						MyView_AK.licz_hologram = 0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					MyView_AK.prepare_hologram(1);
					hologram_ak = true;
					myView_ak.postInvalidate();
				} else
				{
					myView_ak.postInvalidate();
				}

			} else
			{
				bagnet_ak = false;

				imageView_bagnet_ak.setBackgroundResource(R.drawable.bayonetta_off);
				if (hologram_ak)
				{
					hologram_ak = false;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_ak)
		{

			if (laser_ak == false)
			{
				laser_ak = true;
				imageView_laser_ak.setBackgroundResource(R.drawable.laser_ak_on);

				if (!hologram_laser_ak_byl)
				{
					if (hologram_ak)
					{
						hologram_ak = false;
						MyView_AK.licz_hologram = 0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					MyView_AK.prepare_hologram(0);
					hologram_ak = true;
					myView_ak.postInvalidate();
				}

				else
				{
					myView_ak.postInvalidate();
				}

			} else
			{

				imageView_laser_ak.setBackgroundResource(R.drawable.laser_ak_off);
				laser_ak = false;
				// Removing the AK laser also clears laser_on_ak, so the beam is not left on.
				laser_on_ak = false;
				if (hologram_ak)
				{
					hologram_ak = false;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_granatnik_ak)
		{

			if (granatnik_ak == false)
			{
				granatnik_ak = true;

				imageView_granatnik_ak.setBackgroundResource(R.drawable.granatnik_ak_on);
				// Launcher images are loaded when it is fitted and freed by
				// granatnik_unload_images when it is removed; keep the two calls paired.
				MyView_AK.granatnik_prepare_images();
				if (!hologram_granatnik_ak_byl)
				{
					if (hologram_ak)
					{
						hologram_ak = false;
						MyView_AK.licz_hologram = 0;
						MyView_AK.holo_aplha = 255;
						MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
						MyView_AK.unload_hologram();
					}
					MyView_AK.prepare_hologram(2);
					hologram_ak = true;
					myView_ak.postInvalidate();
				} else
					myView_ak.postInvalidate();
			} else
			{

				imageView_granatnik_ak.setBackgroundResource(R.drawable.granatnik_ak_off);
				granatnik_ak = false;
				// Removing the launcher also clears granatnik_on_ak.
				granatnik_on_ak = false;
				if (hologram_ak)
				{
					hologram_ak = false;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				MyView_AK.granatnik_unload_images();
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_pistol)
		{

			if (laser == false)
			{

				// The pistol laser and silencer exclude each other: each can be fitted only while
				// the other is off.
				if (!silencer)
				{

					laser = true;
					imageView_laser_pistol.setBackgroundResource(R.drawable.laser_pistol_on);

					if (!hologram_laser_byl)
					{
						if (hologram)
						{
							hologram = false;
							MyView.licz_hologram = 0;
							MyView.holo_aplha = 255;
							MyView.paint_hologram.setAlpha(MyView.holo_aplha);
							MyView.unload_hologram();
						}
						MyView.prepare_hologram(0);
						hologram = true;
						myView.postInvalidate();
					} else
						myView.postInvalidate();

				} else
				{
					Toast toast = Toast.makeText(this, "First you need to remove silencer", Toast.LENGTH_SHORT);
					toast.show();
				}

			} else
			{

				imageView_laser_pistol.setBackgroundResource(R.drawable.laser_pistol_off);
				laser = false;
				// Removing the laser also turns the beam off, so laser_on can never stay true
				// without laser.
				laser_on = false;

				if (hologram)
				{
					hologram = false;
					MyView.licz_hologram = 0;
					MyView.holo_aplha = 255;
					MyView.paint_hologram.setAlpha(MyView.holo_aplha);
					MyView.unload_hologram();
				}

				myView.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_silencer_pistol)
		{

			if (silencer == false)
			{

				if (!laser)
				{

					silencer = true;
					imageView_silencer_pistol.setBackgroundResource(R.drawable.silencer_pistol_on);

					if (!hologram_silencer_byl)
					{
						if (hologram)
						{
							hologram = false;
							MyView.licz_hologram = 0;
							MyView.holo_aplha = 255;
							MyView.paint_hologram.setAlpha(MyView.holo_aplha);
							MyView.unload_hologram();
						}
						// This runs only in the first-time branch, after silencer has been set to
						// true.
						prepare_media_pistol_silencer();
						MyView.prepare_hologram(1);
						hologram = true;
						myView.postInvalidate();
					} else
						myView.postInvalidate();
				}

				else
				{
					Toast toast = Toast.makeText(this, "First you need to remove laser", Toast.LENGTH_SHORT);
					toast.show();
				}

			} else
			{

				imageView_silencer_pistol
						.setBackgroundResource(R.drawable.silencer_pistol_off);
				silencer = false;

				if (hologram)
				{
					hologram = false;
					MyView.licz_hologram = 0;
					MyView.holo_aplha = 255;
					MyView.paint_hologram.setAlpha(MyView.holo_aplha);
					MyView.unload_hologram();
				}
				// This runs after silencer is cleared, so the rebuilt shot sounds are made with
				// the new state.
				prepare_media_pistol_silencer();
				myView.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_mp)
		{

			if (laser_mp == false)
			{
				laser_mp = true;
				imageView_laser_mp.setBackgroundResource(R.drawable.laser_mp_on);

				if (!hologram_laser_mp_byl)
				{
					if (hologram_mp)
					{
						hologram_mp = false;
						MyView_MP.licz_hologram = 0;
						MyView_MP.holo_aplha = 255;
						MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
						MyView_MP.unload_hologram();
					}
					MyView_MP.prepare_hologram(0);
					hologram_mp = true;
					myView_mp.postInvalidate();
				} else
					myView_mp.postInvalidate();
			} else
			{

				imageView_laser_mp.setBackgroundResource(R.drawable.laser_mp_off);
				laser_mp = false;
				laser_on_mp = false;

				if (hologram_mp)
				{
					hologram_mp = false;
					MyView_MP.licz_hologram = 0;
					MyView_MP.holo_aplha = 255;
					MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
					MyView_MP.unload_hologram();
				}

				myView_mp.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_latarka_mp)
		{

			if (latarka_mp == false)
			{
				latarka_mp = true;
				imageView_latarka_mp.setBackgroundResource(R.drawable.flashlight_mp_on);
				if (!hologram_latarka_mp_byl)
				{
					if (hologram_mp)
					{
						hologram_mp = false;
						MyView_MP.licz_hologram = 0;
						MyView_MP.holo_aplha = 255;
						MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
						MyView_MP.unload_hologram();
					}
					MyView_MP.prepare_hologram(1);
					hologram_mp = true;
					myView_mp.postInvalidate();
				} else
					myView_mp.postInvalidate();

			} else
			{

				imageView_latarka_mp.setBackgroundResource(R.drawable.flashlight_mp_off);
				latarka_mp = false;
				latarka_on_mp = false;

				if (hologram_mp)
				{
					hologram_mp = false;
					MyView_MP.licz_hologram = 0;
					MyView_MP.holo_aplha = 255;
					MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
					MyView_MP.unload_hologram();
				}

				myView_mp.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_shotgun)
		{

			if (laser_shotgun == false)
			{
				laser_shotgun = true;
				imageView_laser_shotgun.setBackgroundResource(R.drawable.laser_shotgun_on);

				if (!hologram_laser_shotgun_byl)
				{
					if (hologram_shotgun)
					{
						hologram_shotgun = false;
						MyView_SHOTGUN.licz_hologram = 0;
						MyView_SHOTGUN.holo_aplha = 255;
						MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
						MyView_SHOTGUN.unload_hologram();
					}
					MyView_SHOTGUN.prepare_hologram(0);
					hologram_shotgun = true;
					myView_shotgun.postInvalidate();
				} else
					myView_shotgun.postInvalidate();
			} else
			{

				imageView_laser_shotgun
						.setBackgroundResource(R.drawable.laser_shotgun_off);
				laser_shotgun = false;
				laser_on_shotgun = false;

				if (hologram_shotgun)
				{
					hologram_shotgun = false;
					MyView_SHOTGUN.licz_hologram = 0;
					MyView_SHOTGUN.holo_aplha = 255;
					MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
					MyView_SHOTGUN.unload_hologram();
				}

				myView_shotgun.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_latarka_shotgun)
		{

			if (latarka_shotgun == false)
			{
				latarka_shotgun = true;
				imageView_latarka_shotgun
						.setBackgroundResource(R.drawable.flashlight_shotgun_on);
				if (!hologram_latarka_shotgun_byl)
				{
					if (hologram_shotgun)
					{
						hologram_shotgun = false;
						MyView_SHOTGUN.licz_hologram = 0;
						MyView_SHOTGUN.holo_aplha = 255;
						MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
						MyView_SHOTGUN.unload_hologram();
					}
					MyView_SHOTGUN.prepare_hologram(1);
					hologram_shotgun = true;
					myView_shotgun.postInvalidate();
				} else
					myView_shotgun.postInvalidate();

			} else
			{

				imageView_latarka_shotgun
						.setBackgroundResource(R.drawable.flashlight_shotgun_off);
				latarka_shotgun = false;
				latarka_on_shotgun = false;

				if (hologram_shotgun)
				{
					hologram_shotgun = false;
					MyView_SHOTGUN.licz_hologram = 0;
					MyView_SHOTGUN.holo_aplha = 255;
					MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
					MyView_SHOTGUN.unload_hologram();
				}

				myView_shotgun.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_laser_magnum)
		{

			if (laser_magnum == false)
			{
				laser_magnum = true;
				imageView_laser_magnum
						.setBackgroundResource(R.drawable.laser_magnum_on);

				if (!hologram_laser_magnum_byl)
				{
					if (hologram_magnum)
					{
						hologram_magnum = false;
						MyView_MAGNUM.licz_hologram = 0;
						MyView_MAGNUM.holo_aplha = 255;
						MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
						MyView_MAGNUM.unload_hologram();
					}
					// Unlike the pistol, AK, MP and shotgun, the magnum marks its hologram seen as
					// soon as it is prepared. It is therefore shown at most once, even if no tap
					// dismisses it.
					hologram_laser_magnum_byl = true;
					MyView_MAGNUM.prepare_hologram(0);
					hologram_magnum = true;
					myView_magnum.postInvalidate();
				} else
					myView_magnum.postInvalidate();
			} else
			{

				imageView_laser_magnum
						.setBackgroundResource(R.drawable.laser_magnum_off);
				// Removing the laser also returns przycisk_laser_x to 0.
				MyView_MAGNUM.przycisk_laser_x = 0;
				laser_magnum = false;
				laser_on_magnum = false;

				if (hologram_magnum)
				{
					hologram_magnum = false;
					MyView_MAGNUM.licz_hologram = 0;
					MyView_MAGNUM.holo_aplha = 255;
					MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
					MyView_MAGNUM.unload_hologram();
				}

				myView_magnum.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_scope_magnum)
		{

			if (scope_magnum == false)
			{
				scope_magnum = true;
				imageView_scope_magnum
						.setBackgroundResource(R.drawable.scope_magnum_on);

				if (!hologram_scope_magnum_byl)
				{
					if (hologram_magnum)
					{
						hologram_magnum = false;
						MyView_MAGNUM.licz_hologram = 0;
						MyView_MAGNUM.holo_aplha = 255;
						MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
						MyView_MAGNUM.unload_hologram();
					}
					hologram_scope_magnum_byl = true;
					MyView_MAGNUM.prepare_hologram(1);
					hologram_magnum = true;
					myView_magnum.postInvalidate();
				} else
					myView_magnum.postInvalidate();
			} else
			{

				imageView_scope_magnum
						.setBackgroundResource(R.drawable.scope_magnum_off);
				scope_magnum = false;

				if (hologram_magnum)
				{
					hologram_magnum = false;
					MyView_MAGNUM.licz_hologram = 0;
					MyView_MAGNUM.holo_aplha = 255;
					MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
					MyView_MAGNUM.unload_hologram();
				}

				myView_magnum.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_silencer_minigun)
		{
			// Until the silencer hologram is marked seen, a tap that finds any minigun hologram on
			// screen only dismisses it. A tap with none showing prepares the silencer hologram and
			// marks it seen.
			if (!hologram_silencer_minigun_byl)
			{
				if (hologram_minigun)
				{
					hologram_minigun = false;
					MyView_MINIGUN.licz_hologram = 0;
					MyView_MINIGUN.holo_aplha = 255;
					MyView_MINIGUN.paint_hologram.setAlpha(MyView_MINIGUN.holo_aplha);
					MyView_MINIGUN.unload_hologram();
				} else
				{
					hologram_silencer_minigun_byl = true;
					MyView_MINIGUN.prepare_hologram(0);
					hologram_minigun = true;
				}
			}

			if (minigun_silencer == false)
			{
				minigun_silencer = true;
				imageView_silencer_minigun
						.setBackgroundResource(R.drawable.silencer_minigun_on);
				// lufa_change runs in both branches after minigun_silencer has been flipped.
				MyView_MINIGUN.lufa_change();
			} else
			{

				minigun_silencer = false;
				imageView_silencer_minigun
						.setBackgroundResource(R.drawable.silencer_minigun_off);
				MyView_MINIGUN.lufa_change();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_bagnet_garand)
		{
			// Bayonet changes are refused while ladowanie_garand is set.
			if (!ladowanie_garand)
			{

				if (garand_bagnet == false)
				{
					// x_bagnet moves to bagnet_prze when the bayonet is fitted and back to 0f when
					// it is removed.
					MyView_GARAND.x_bagnet = MyView_GARAND.bagnet_prze;
					garand_bagnet = true;
					imageView_bagnet_garand
							.setBackgroundResource(R.drawable.bagnet_garand_on);
					if (!hologram_garand_bagnet_byl)
					{
						if (hologram_garand)
						{
							hologram_garand = false;
							MyView_GARAND.licz_hologram = 0;
							MyView_GARAND.holo_aplha = 255;
							MyView_GARAND.paint_hologram.setAlpha(MyView_GARAND.holo_aplha);
							MyView_GARAND.unload_hologram();
						}
						// Marked seen when prepared, as with the magnum.
						hologram_garand_bagnet_byl = true;
						MyView_GARAND.prepare_hologram(0);
						hologram_garand = true;
						myView_garand.postInvalidate();
					} else
						myView_garand.postInvalidate();
				} else
				{
					MyView_GARAND.x_bagnet = 0f;
					garand_bagnet = false;
					imageView_bagnet_garand
							.setBackgroundResource(R.drawable.bagnet_garand_off);
					if (hologram_garand)
					{
						hologram_garand = false;
						MyView_GARAND.licz_hologram = 0;
						MyView_GARAND.holo_aplha = 255;
						MyView_GARAND.paint_hologram.setAlpha(MyView_GARAND.holo_aplha);
						MyView_GARAND.unload_hologram();
					}
					myView_garand.postInvalidate();
				}

				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_add);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}

			else
			{
				Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == equip_laser_sawed)
		{
			if (!procedura_ladowania_sawed)
			{

				if (sawed_laser == false)
				{
					sawed_laser = true;
					imageView_laser_sawed
							.setBackgroundResource(R.drawable.sawed_laser_on);

					if (!hologram_sawed_laser_byl)
					{
						if (hologram_sawed)
						{
							hologram_sawed = false;
							MyView_SAWED.licz_hologram = 0;
							MyView_SAWED.holo_aplha = 255;
							MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
							MyView_SAWED.unload_hologram();
						}
						// Marked seen when prepared, so the laser hologram appears at most once.
						hologram_sawed_laser_byl = true;
						MyView_SAWED.prepare_hologram(0);
						hologram_sawed = true;
						myView_sawed.postInvalidate();
					} else
						myView_sawed.postInvalidate();
				} else
				{
					sawed_laser = false;
					sawed_laser_on = false;
					imageView_laser_sawed
							.setBackgroundResource(R.drawable.sawed_laser_off);
					if (hologram_sawed)
					{
						hologram_sawed = false;
						MyView_SAWED.licz_hologram = 0;
						MyView_SAWED.holo_aplha = 255;
						MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
						MyView_SAWED.unload_hologram();
					}
					myView_sawed.postInvalidate();
				}

				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_add);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}

			else
			{
				Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == equip_lufy_sawed)
		{
			if (!procedura_ladowania_sawed)
			{

				// Barrel changes and the laser are refused while procedura_ladowania_sawed is set;
				// only the toast is shown then.
				if (sawed_lufy4 == false)
				{
					sawed_lufy4 = true;
					imageView_lufy_sawed
							.setBackgroundResource(R.drawable.sawed_lufy_on);

					if (!hologram_sawed_lufy_byl)
					{
						if (hologram_sawed)
						{
							hologram_sawed = false;
							MyView_SAWED.licz_hologram = 0;
							MyView_SAWED.holo_aplha = 255;
							MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
							MyView_SAWED.unload_hologram();
						}
						// Marked seen when prepared; the ammo conversion then runs in both
						// branches.
						hologram_sawed_lufy_byl = true;
						MyView_SAWED.prepare_hologram(1);
						hologram_sawed = true;
						sawed_max_ammo = 4;
						// four barrels fire two shells per shot, so the count doubles
						if (sawed_ammo == 2)
						{
							sawed_ammo = 4;
						} else if (sawed_ammo == 1)
							sawed_ammo = 2;
						aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
						myView_sawed.postInvalidate();
					} else
					{
						// This is the same conversion as in the first-time branch: max becomes 4,
						// and ammo goes 2 -> 4 and 1 -> 2, while 0 stays 0.
						sawed_max_ammo = 4;
						if (sawed_ammo == 2)
						{
							sawed_ammo = 4;
						} else if (sawed_ammo == 1)
							sawed_ammo = 2;
						aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
						myView_sawed.postInvalidate();
					}
				} else
				{
					sawed_lufy4 = false;
					imageView_lufy_sawed
							.setBackgroundResource(R.drawable.sawed_lufy_off);
					if (hologram_sawed)
					{
						hologram_sawed = false;
						MyView_SAWED.licz_hologram = 0;
						MyView_SAWED.holo_aplha = 255;
						MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
						MyView_SAWED.unload_hologram();
					}

					// Removing the extra barrels halves the count again. sawed_max_ammo goes 4 ->
					// 2, and sawed_ammo goes 4 -> 2 and 2 -> 1. A count of 0, 1 or 3 is left
					// unchanged.
					sawed_max_ammo = 2;

					if (sawed_ammo == 4)
					{
						sawed_ammo = 2;
					} else if (sawed_ammo == 2)
						sawed_ammo = 1;
					aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
					myView_sawed.postInvalidate();
				}

				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_add);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}

			else
			{
				Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == equip_silencer_uzi)
		{
			if (!hologram_silencer_uzi_byl)
			{
				// A showing hologram is dismissed only when the stock hologram was never prepared.
				// Otherwise the silencer hologram is prepared while hologram_uzi is already true,
				// and marked seen.
				if (hologram_uzi && !hologram_uzi_stock)
				{
					hologram_uzi = false;
					MyView_UZI.licz_hologram = 0;
					MyView_UZI.holo_aplha = 255;
					MyView_UZI.paint_hologram.setAlpha(MyView_UZI.holo_aplha);
					MyView_UZI.unload_hologram();
				} else
				{
					hologram_silencer_uzi_byl = true;
					hologram_uzi_silencer = true;
					MyView_UZI.prepare_hologram(0);
					hologram_uzi = true;
				}
			}

			if (uzi_silencer == false)
			{
				uzi_silencer = true;
				imageView_tlumik_uzi.setBackgroundResource(R.drawable.silencer_uzi_on);
				prepare_media_uzi_silencer();
				myView_uzi.postInvalidate();
			} else
			{

				uzi_silencer = false;
				imageView_tlumik_uzi
						.setBackgroundResource(R.drawable.silencer_uzi_off);
				prepare_media_uzi_silencer();
				myView_uzi.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == equip_stock_uzi)
		{

			if (!hologram_stock_uzi_byl)
			{
				// This mirrors the silencer tap: a showing hologram is dismissed only if the
				// silencer hologram was never prepared.
				if (hologram_uzi && !hologram_uzi_silencer)
				{
					hologram_uzi = false;
					MyView_UZI.licz_hologram = 0;
					MyView_UZI.holo_aplha = 255;
					MyView_UZI.paint_hologram.setAlpha(MyView_UZI.holo_aplha);
					MyView_UZI.unload_hologram();
				} else
				{
					hologram_stock_uzi_byl = true;
					hologram_uzi_stock = true;
					MyView_UZI.prepare_hologram(1);
					hologram_uzi = true;
				}
			}

			if (uzi_stock == false)
			{
				uzi_stock = true;
				imageView_stock_uzi.setBackgroundResource(R.drawable.stock_uzi_on);
				myView_uzi.postInvalidate();
			} else
			{
				uzi_stock = false;
				// Removing the stock also clears stock_zlozony_uzi and puts matrix_dzwignia back
				// to its rest translation.
				stock_zlozony_uzi = false;
				imageView_stock_uzi.setBackgroundResource(R.drawable.stock_uzi_off);
				MyView_UZI.matrix_dzwignia.reset();
				// The rest position is 76.5% of width2 and 27% of height2 below odleglosc_od_gory.
				// For width2 600 and height2 800 that is (459, 216 + offset).
				MyView_UZI.matrix_dzwignia.postTranslate(
						MyView_UZI.width2 * 0.765f, MyView_UZI.height2 * 0.27f
								+ MyView_UZI.odleglosc_od_gory);
				myView_uzi.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.laser_add);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == bron1)
		{
			// The sound loader runs only when the pistol's players are unloaded. It starts before
			// the kurtyna_leci check, so it runs even when the switch is refused.
			if (pistol_player_unloaded)
				new Thread(new MyRunnable_load_sounds_pistol()).start();
			// The instruction-seen flag is re-read from preferences on every selection, before the
			// kurtyna_leci check.
			glox_instrukcja_byla = pref.getBoolean("glox", false);
			// The pistol also needs menu_widac; the other weapons only check kurtyna_leci.
			if (menu_widac && !kurtyna_leci)
			{
				// kurtyna images are reloaded only when kurtyna_dol has been freed (null).
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_pistol();
				aktualizuj_licznik(iv_cyfra_dziesiatek, iv_cyfra_jednosci, pistol_ammo, iv_licznik_czerwony, pistol_max_ammo, 0);
				MyView.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}

		}

		if (v == bron2)
		{
			// For MP, AK, minigun and uzi the loader also needs ammo left; with 0 rounds nothing
			// is loaded here.
			if (mp_player_unloaded && mp_ammo > 0)
				new Thread(new MyRunnable_load_sounds_mp()).start();
			mp_instrukcja_byla = pref.getBoolean("mp", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_mp();
				aktualizuj_licznik(iv_cyfra_dziesiatek_mp, iv_cyfra_jednosci_mp, mp_ammo, iv_licznik_czerwony_mp, mp_max_ammo, 1);
				MyView_MP.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron3)
		{
			granat_instrukcja_byla = pref.getBoolean("granat", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_granat();
				aktualizuj_licznik_granat(iv_cyfra_dziesiatek_granat,
						iv_cyfra_jednosci_granat, granat_time,
						iv_licznik_czerwony_granat, 4);
				MyView_Granat.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron4)
		{

			shotgun_instrukcja_byla = pref.getBoolean("shotgun", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_shotgun();
				aktualizuj_licznik_shotgun(iv_cyfra_dziesiatek_shotgun, iv_cyfra_jednosci_shotgun, shotgun_ammo, iv_licznik_czerwony_shotgun, shotgun_ammo_max, 2);
				MyView_SHOTGUN.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron5)
		{
			if (ak_player_unloaded && ak_ammo > 0)
				new Thread(new MyRunnable_load_sounds_ak()).start();
			ak_instrukcja_byla = pref.getBoolean("ak", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_ak();
				aktualizuj_licznik(iv_cyfra_dziesiatek_ak, iv_cyfra_jednosci_ak, ak_ammo, iv_licznik_czerwony_ak, ak_max_ammo, 3);
				MyView_AK.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron6)
		{
			if (magnum_player_unloaded)
				new Thread(new MyRunnable_load_sounds_magnum()).start();
			magnum_instrukcja_byla = pref.getBoolean("magnum", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_magnum();
				aktualizuj_licznik(iv_cyfra_dziesiatek_magnum, iv_cyfra_jednosci_magnum, magnum_ammo, iv_licznik_czerwony_magnum, magnum_max_ammo, 5);
				MyView_MAGNUM.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron7)
		{
			if (minigun_player_unloaded && minigun_ammo > 0)
				new Thread(new MyRunnable_load_sounds_minigun()).start();
			minigun_instrukcja_byla = pref.getBoolean("minigun", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_minigun();
				aktualizuj_licznik(iv_cyfra_dziesiatek_minigun, iv_cyfra_jednosci_minigun, minigun_ammo, iv_licznik_czerwony_minigun, minigun_max_ammo, 6);
				MyView_MINIGUN.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron8)
		{
			garand_instrukcja_byla = pref.getBoolean("garand", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_garand();
				aktualizuj_licznik(iv_cyfra_dziesiatek_garand, iv_cyfra_jednosci_garand, garand_ammo, iv_licznik_czerwony_garand, garand_max_ammo, 7);
				MyView_GARAND.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron9)
		{
			sawed_instrukcja_byla = pref.getBoolean("sawed", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_sawed();
				aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);
				MyView_SAWED.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron10)
		{
			if (uzi_player_unloaded && uzi_ammo > 0)
				new Thread(new MyRunnable_load_sounds_uzi()).start();
			uzi_instrukcja_byla = pref.getBoolean("uzi", false);
			if (!kurtyna_leci)
			{
				if (MyView_kurtyna.kurtyna_dol == null)
					MyView_kurtyna.reload_images();
				removeBanner();
				kurtyna_dol_gora = true;
				myView_kurtyna.postInvalidate();
				wczytaj_obrazki_uzi();
				aktualizuj_licznik(iv_cyfra_dziesiatek_uzi, iv_cyfra_jednosci_uzi, uzi_ammo, iv_licznik_czerwony_uzi, uzi_max_ammo, 9);
				MyView_UZI.init();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				MediaPlayer mp2 = new MediaPlayer();
				mp2 = MediaPlayer.create(GunsAnimatedWeaponsActivity.this,
						R.raw.kurtyna_down);
				mp2.start();
				mp2.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			}
		}

		if (v == bron11)
		{
			Toast toast = Toast.makeText(this, "More Guns in next UPDATE !!!", Toast.LENGTH_SHORT);
			toast.show();
		}

		if (v == layout_tryb_mp)
		{
			// cycles the fire mode 0 -> 1 -> 2 -> 0
			if (tryb == 0)
			{
				tryb = 1;
				// Mode 1 uses plus_czas + 50 and period_plus + 5, and mode 2 uses plus_czas + 20
				// and period_plus + 1. With plus_czas 0 and period_plus 0 that is 50/5, then 20/1.
				miedzyczas_mp = plus_czas + 50;
				period_mp = period_plus + 5;
				MyView_MP.tryb_change(1);
				myView_mp.postInvalidate();
			}

			else if (tryb == 1)
			{
				tryb = 2;
				miedzyczas_mp = plus_czas + 20;
				period_mp = period_plus + 1;
				MyView_MP.tryb_change(2);
				myView_mp.postInvalidate();
			}

			else if (tryb == 2)
			{
				tryb = 0;
				// Mode 0 sets a flat period of 5 and leaves miedzyczas_mp at its mode 2 value.
				period_mp = 5;
				MyView_MP.tryb_change(0);
				myView_mp.postInvalidate();
			}
			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_blokada_mp)
		{
			if (block_mp)
			{
				block_mp = false;
				MyView_MP.block_change(block_mp);
				myView_mp.postInvalidate();
			}

			else if (!block_mp)
			{
				block_mp = true;
				MyView_MP.block_change(block_mp);
				myView_mp.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_blokada_ak)
		{
			if (block_ak)
			{
				block_ak = false;
				MyView_AK.block_change(block_ak);
				myView_ak.postInvalidate();
			}

			else if (!block_ak)
			{
				block_ak = true;
				MyView_AK.block_change(block_ak);
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_blokada_minigun)
		{
			// This lock is one-way here: the tap only sets odblokuj_minigun to true and redraws,
			// and onClick never sets it back.
			odblokuj_minigun = true;
			myView_minigun.postInvalidate();
			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_blokada_uzi)
		{
			// Same as the minigun: odblokuj_uzi is only ever set to true in this handler.
			odblokuj_uzi = true;
			myView_uzi.postInvalidate();
			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_stock_uzi)
		{
			// Folding and unfolding work only with the stock fitted. The sound plays only when
			// folding; unfolding just sets rozloz_uzi.
			if (uzi_stock)
			{
				if (hologram_uzi)
				{
					hologram_uzi = false;
					MyView_UZI.licz_hologram = 0;
					MyView_UZI.holo_aplha = 255;
					MyView_UZI.paint_hologram.setAlpha(MyView_UZI.holo_aplha);
					MyView_UZI.unload_hologram();
				}
				if (!stock_zlozony_uzi)
				{
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(this, R.raw.laser_add);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.reset();
							mp.release();
						}
					});
					zloz_uzi = true;
					myView_uzi.postInvalidate();
				} else
				{
					rozloz_uzi = true;
					myView_uzi.postInvalidate();
				}
			}
		}

		if (v == layout_tryb_ak)
		{

			// The AK has only two modes and toggles 0 <-> 1. Mode 1 uses plus_czas_ak + 50 and
			// period_plus_ak + 5; mode 0 uses + 30 and + 1.
			if (tryb_ak == 0)
			{
				tryb_ak = 1;
				miedzyczas_ak = plus_czas_ak + 50;
				period_ak = period_plus_ak + 5;
				MyView_AK.tryb_change(1);
				myView_ak.postInvalidate();
			}

			else if (tryb_ak == 1)
			{
				tryb_ak = 0;
				miedzyczas_ak = plus_czas_ak + 30;
				period_ak = period_plus_ak + 1;
				MyView_AK.tryb_change(0);
				myView_ak.postInvalidate();
			}

			MediaPlayer mp = new MediaPlayer();
			mp = MediaPlayer.create(this, R.raw.blokada);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.reset();
					mp.release();
				}
			});
		}

		if (v == layout_zwolnienie_mag_ak)
		{

			// The magazine release works only on an empty AK. A partly filled magazine gets a
			// toast instead.
			if (ak_ammo == 0)
			{
				odblokuj_mag_ak = true;
				myView_ak.postInvalidate();
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.blokada);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
			} else
			{
				Toast toast = Toast.makeText(this, "The magazine is not empty", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == layout_granatnik_lufa_ak)
		{
			if (granatnik_ak)
			{
				if (hologram_ak)
				{
					hologram_ak = false;
					hologram_granatnik_ak_byl = true;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				// Barrel taps are refused while a grenade is in flight. If the barrel is open and
				// holds no grenade, the tap starts loading. Otherwise, if the launcher is not
				// loaded, the tap opens the barrel with the mag_in sound.
				if (!granatnik_granat_leci)
				{
					if (granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku)
					{
						ladowanie_granatnik_ak = true;
						myView_ak.postInvalidate();
					}

					else if (!granatnik_ak_zaladowany)
					{
						lufa_granatnik_ak = true;
						myView_ak.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(this, R.raw.mag_in);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
					}
				} else
				{
					Toast toast = Toast.makeText(this,
							"Wait until the grenade explodes", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}

		if (v == layout_granatnik_spust_ak)
		{
			if (granatnik_ak)
			{
				if (hologram_ak)
				{
					hologram_ak = false;
					hologram_granatnik_ak_byl = true;
					MyView_AK.licz_hologram = 0;
					MyView_AK.holo_aplha = 255;
					MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
					MyView_AK.unload_hologram();
				}
				if (granatnik_ak_zaladowany)
				{
					// The fuse count is random in 50..199 inclusive, because nextInt(150) yields
					// 0..149 and 50 is added.
					MyView_AK.granatnik_wybuch_licz = (new Random()).nextInt(150) + 50;
					strzal_granatnik_ak = true;
					// After a launch the launcher is neither loaded nor holding a grenade, and it
					// is marked in flight. That blocks the barrel button until
					// granatnik_granat_leci is cleared.
					granatnik_ak_zaladowany = false;
					granatnik_ak_w_srodku = false;
					granatnik_granat_leci = true;
					myView_ak.postInvalidate();
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(this, R.raw.granatnik_strzal);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.reset();
							mp.release();
						}
					});
				} else
				{
					spust_pusty_granatnik_ak = true;
					myView_ak.postInvalidate();
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(this, R.raw.pusty);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.reset();
							mp.release();
						}
					});

					// A dry trigger with the barrel closed and no grenade inside raises the
					// launcher-down hint, once per hint_granatnik_down_ak.
					if (!granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku
							&& !hint_granatnik_down_ak)
					{
						hint_granatnik_down_ak = true;
						myView_ak.postInvalidate();
					}
				}
				// This runs after either trigger outcome. An open barrel without a grenade gets
				// the down hint, and an open barrel holding one gets the up hint.
				if (granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku)
				{
					if (!hint_granatnik_down_ak)
					{
						hint_granatnik_down_ak = true;
						myView_ak.postInvalidate();
					}
				} else if (granatnik_ak_lufa_otwarta && granatnik_ak_w_srodku)
				{
					if (!hint_granatnik_up_ak)
					{
						hint_granatnik_up_ak = true;
						myView_ak.postInvalidate();
					}
				}
			}
		}

		if (v == instrukcja_mp)
		{
			final Instrukcja_Dialog_MP insDialog_mp = new Instrukcja_Dialog_MP(
					this);
			final Window dialogWindow2 = insDialog_mp.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_mp.instrukcja.setImageResource(R.drawable.mp_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_mp.show();
				}

			};
			iv_info_mp.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		if (v == granat_instrukcja)
		{
			final Instrukcja_Dialog_Granat insDialog_granat = new Instrukcja_Dialog_Granat(
					this);
			final Window dialogWindow2 = insDialog_granat.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_granat.instrukcja
					.setImageResource(R.drawable.granat_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_granat.show();
				}

			};
			iv_info_granat.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_shotgun)
		{
			final Instrukcja_Dialog_SHOTGUN insDialog_shotgun = new Instrukcja_Dialog_SHOTGUN(
					this);
			final Window dialogWindow2 = insDialog_shotgun.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_shotgun.instrukcja
					.setImageResource(R.drawable.shotgun_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_shotgun.show();
				}

			};
			iv_info_shotgun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_ak)
		{
			final Instrukcja_Dialog_AK insDialog_ak = new Instrukcja_Dialog_AK(
					this);
			final Window dialogWindow2 = insDialog_ak.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			// The AK instructions use a different image while the launcher is fitted.
			if (granatnik_ak == false)
			{
				insDialog_ak.instrukcja.setImageResource(R.drawable.ak_instrukcja);
			} else
			{
				insDialog_ak.instrukcja
						.setImageResource(R.drawable.instrukcja_ak_granatnik);
			}
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_ak.show();
				}

			};
			iv_info_ak.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_magnum)
		{
			final Instrukcja_Dialog_MAGNUM insDialog_magnum = new Instrukcja_Dialog_MAGNUM(
					this);
			final Window dialogWindow2 = insDialog_magnum.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_magnum.instrukcja
					.setImageResource(R.drawable.magnum_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_magnum.show();
				}

			};
			iv_info_magnum.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_minigun)
		{
			final Instrukcja_Dialog_MINIGUN insDialog_minigun = new Instrukcja_Dialog_MINIGUN(
					this);
			final Window dialogWindow2 = insDialog_minigun.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_minigun.instrukcja
					.setImageResource(R.drawable.minigun_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_minigun.show();
				}

			};
			iv_info_minigun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_garand)
		{
			final Instrukcja_Dialog_GARAND insDialog_garand = new Instrukcja_Dialog_GARAND(
					this);
			final Window dialogWindow2 = insDialog_garand.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_garand.instrukcja
					.setImageResource(R.drawable.garand_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_garand.show();
				}

			};
			iv_info_garand.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_sawed)
		{
			final Instrukcja_Dialog_SAWED insDialog_sawed = new Instrukcja_Dialog_SAWED(
					this);
			final Window dialogWindow2 = insDialog_sawed.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_sawed.instrukcja
					.setImageResource(R.drawable.sawed_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_sawed.show();
				}

			};
			iv_info_sawed.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == instrukcja_uzi)
		{
			final Instrukcja_Dialog_UZI insDialog_uzi = new Instrukcja_Dialog_UZI(
					this);
			final Window dialogWindow2 = insDialog_uzi.getWindow();
			dialogWindow2.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			double width = metrics.widthPixels * 0.9;
			double height = metrics.heightPixels * 0.9;

			dialogWindow2.setLayout((int) width, (int) height);

			insDialog_uzi.instrukcja
					.setImageResource(R.drawable.uzi_instrukcja);
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.info_anim))
			{
				void onAnimationFinish()
				{

					insDialog_uzi.show();
				}

			};
			iv_info_uzi.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();
		}

		if (v == back_mp)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					// This is the same back sequence as the pistol's: the flag is set first, and
					// the rest happens only if kurtyna_leci is false.
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_mp.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == granat_back)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_granat.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_shotgun)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_shotgun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_ak)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_ak.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_magnum)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_magnum.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_minigun)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_minigun.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_garand)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_garand.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_sawed)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_sawed.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}
		if (v == back_uzi)
		{
			CustomAnimationDrawableNew cadn = new CustomAnimationDrawableNew(
					(AnimationDrawable) getResources().getDrawable(
							R.drawable.back_anim))
			{
				void onAnimationFinish()
				{
					back_pressed = true;
					if (!kurtyna_leci)
					{
						if (MyView_kurtyna.kurtyna_dol == null)
							MyView_kurtyna.reload_images();
						kurtyna_dol_gora = true;
						myView_kurtyna.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(
								GunsAnimatedWeaponsActivity.this,
								R.raw.kurtyna_down);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						showInterstitial();
						licznik_inter++;
						requestNewInterstitial();
					}
				}

			};

			iv_back_uzi.setBackgroundDrawable(cadn);
			cadn.setOneShot(true);
			cadn.start();

		}

		// A showing hologram is dismissed and marked seen on any tap; the beam toggles only with
		// laser_mp fitted.
		if (v == layout_laser_mp)
		{
			if (hologram_mp)
			{
				hologram_mp = false;
				hologram_laser_mp_byl = true;
				MyView_MP.licz_hologram = 0;
				MyView_MP.holo_aplha = 255;
				MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
				MyView_MP.unload_hologram();
			}
			if (laser_mp)
			{
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (laser_on_mp == false)
				{
					laser_on_mp = true;

					myView_mp.postInvalidate();

				} else
				{
					laser_on_mp = false;

					myView_mp.postInvalidate();
				}
			}

		}

		if (v == layout_latarka_mp)
		{
			if (hologram_mp)
			{
				hologram_mp = false;
				hologram_latarka_mp_byl = true;
				MyView_MP.licz_hologram = 0;
				MyView_MP.holo_aplha = 255;
				MyView_MP.paint_hologram.setAlpha(MyView_MP.holo_aplha);
				MyView_MP.unload_hologram();
			}
			if (latarka_mp)
			{
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (latarka_on_mp == false)
				{
					latarka_on_mp = true;

					myView_mp.postInvalidate();

				} else
				{
					latarka_on_mp = false;

					myView_mp.postInvalidate();
				}

			}
		}

		if (v == layout_laser_ak)
		{
			if (hologram_ak)
			{
				hologram_ak = false;
				hologram_laser_ak_byl = true;
				MyView_AK.licz_hologram = 0;
				MyView_AK.holo_aplha = 255;
				MyView_AK.paint_hologram.setAlpha(MyView_AK.holo_aplha);
				MyView_AK.unload_hologram();
			}
			if (laser_ak == true)
			{
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (laser_on_ak == false)
				{
					laser_on_ak = true;
					MyView_MAGNUM.przycisk_laser_x = MyView_MAGNUM.przycisk_laser_dist;
					myView_ak.postInvalidate();

				} else
				{
					laser_on_ak = false;
					MyView_MAGNUM.przycisk_laser_x = 0;
					myView_ak.postInvalidate();

				}

			}

		}

		if (v == layout_laser_magnum)
		{
			if (hologram_magnum)
			{
				hologram_magnum = false;
				hologram_laser_magnum_byl = true;
				MyView_MAGNUM.licz_hologram = 0;
				MyView_MAGNUM.holo_aplha = 255;
				MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
				MyView_MAGNUM.unload_hologram();
			}
			if (laser_magnum == true)
			{
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (laser_on_magnum == false)
				{
					laser_on_magnum = true;
					// Switching on moves przycisk_laser_x to przycisk_laser_dist, and switching
					// off returns it to 0.
					MyView_MAGNUM.przycisk_laser_x = MyView_MAGNUM.przycisk_laser_dist;
					myView_magnum.postInvalidate();

				} else
				{
					laser_on_magnum = false;
					MyView_MAGNUM.przycisk_laser_x = 0;
					myView_magnum.postInvalidate();

				}
			}

		}

		if (v == layout_dzwignia_granat)
		{
			// Presses are ignored once the lever is up. dzwignia_granat is set on every other
			// press, but dzwignia_podniesiona only when the pin is out.
			if (!dzwignia_podniesiona)
			{
				dzwignia_granat = true;
				myView_granat.postInvalidate();
				// A fresh working copy is taken on each lever press. granat_time keeps the
				// configured value that the reset writes back to the counter.
				granat_time2 = granat_time;

				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				// the lever stays up only once the pin is out
				if (!zawleczka_siedzi)
				{
					dzwignia_podniesiona = true;
				}

				// After the step above, the lever can still be down only if the pin is in, so this
				// hint covers exactly that case, once per hint_pin_granat.
				if (zawleczka_siedzi && !dzwignia_podniesiona)
				{
					if (!hint_pin_granat)
					{
						hint_pin_granat = true;
						myView_granat.postInvalidate();
						Toast toast = Toast.makeText(this, "Swipe left to remove pin.", Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			}
		}

		if (v == layout_reset_granat)
		{
			// Reset works only after an explosion. Before that the button only hints at the next
			// step. With the lever already up and no explosion yet, a tap does nothing.
			if (powybuchu)
			{
				MyView_Granat.matrix_dzwignia.reset();
				// The lever returns to 34.17% of width2 and 15.5% of height2 below
				// odleglosc_od_gory. For width2 600 and height2 800 that is (205, 124 + offset).
				MyView_Granat.matrix_dzwignia.postTranslate(
						MyView_Granat.width2 * 0.3416666f,
						MyView_Granat.height2 * 0.155f + MyView_Granat.odleglosc_od_gory);
				MyView_Granat.dzwignia_v = 0;
				zawleczka_siedzi = true;
				dzwignia_podniesiona = false;
				MyView_Granat.zawleczka_x = MyView_Granat.pozycja_zawleczki;
				MyView_Granat.etap_wybuchu = 0;
				wybuch_granat = false;
				MyView_Granat.ogien_aplha = 50;
				MyView_Granat.biel_alpha = 0;
				// The counter shows the configured granat_time again, not granat_time2.
				aktualizuj_licznik_granat(iv_cyfra_dziesiatek_granat, iv_cyfra_jednosci_granat, granat_time, iv_licznik_czerwony_granat, 4);
				myView_granat.postInvalidate();
				powybuchu = false;
				showInterstitial_reload();
				// The reload path keeps its own counter, licznik_inter_reload, separate from the
				// back-button one.
				licznik_inter_reload++;
				requestNewInterstitial();

			} else if (zawleczka_siedzi && !dzwignia_podniesiona)
			{
				if (!hint_pin_granat)
				{
					hint_pin_granat = true;
					myView_granat.postInvalidate();
					Toast toast = Toast.makeText(this, "Swipe left to remove pin.", Toast.LENGTH_SHORT);
					toast.show();
				}
			} else if (!zawleczka_siedzi && !dzwignia_podniesiona)
			{
				if (!hint_lever_granat)
				{
					hint_lever_granat = true;
					myView_granat.postInvalidate();
					Toast toast = Toast.makeText(this, "Click on the lever to raise it", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}

		if (v == layout_spust_shotgun)
		{
			if (hologram_shotgun)
			{
				hologram_shotgun = false;
				MyView_SHOTGUN.licz_hologram = 0;
				MyView_SHOTGUN.holo_aplha = 255;
				MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
				MyView_SHOTGUN.unload_hologram();
			}
			// Each shot clears przeladowany_shotgun, so every shot needs the pump sequence before
			// the next. strzal_blok_shotgun makes taps do nothing until it is cleared.
			if (!strzal_blok_shotgun)
			{
				if (przeladowany_shotgun)
				{

					if (shotgun_ammo > 0)
					{
						new Thread(new MyRunnable_strzal_shotgun()).start();

						shotgun_ammo--;
						strzal_shotgun = true;
						strzal_blok_shotgun = true;
						przeladowany_shotgun = false;

						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(this, R.raw.shotgun);
						mp.start();

						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});

						aktualizuj_licznik_shotgun(iv_cyfra_dziesiatek_shotgun, iv_cyfra_jednosci_shotgun, shotgun_ammo, iv_licznik_czerwony_shotgun, shotgun_ammo_max, 2);
					}

					else
					{
						MediaPlayer mp = new MediaPlayer();
						mp = MediaPlayer.create(this, R.raw.pusty);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});
						spust_pusty_shotgun = true;
						myView_shotgun.postInvalidate();

					}
				}

				else
				{
					MediaPlayer mp = new MediaPlayer();
					mp = MediaPlayer.create(this, R.raw.pusty);
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.reset();
							mp.release();
						}
					});
					spust_pusty_shotgun = true;
					myView_shotgun.postInvalidate();
					// The hints follow the pump sequence. Phase 1 not done gives the first hint.
					// Phase 1 done with shells left gives the second. Phase 1 done with no shells
					// gives the load hint. Each shows only once.
					if (!przeladowuje_shotgun_faza1)
					{
						if (!hint_pump1_shotgun)
						{
							hint_pump1_shotgun = true;
							myView_shotgun.postInvalidate();
							Toast toast = Toast.makeText(this, "Swipe right on fore-end to remove empty shell.", Toast.LENGTH_SHORT);
							toast.show();
						}
					} else if (!przeladowuje_shotgun_faza2 && przeladowuje_shotgun_faza1 && shotgun_ammo > 0)
					{
						if (!hint_pump2_shotgun)
						{
							hint_pump2_shotgun = true;
							myView_shotgun.postInvalidate();
							Toast toast = Toast.makeText(this, "Swipe left on fore-end to load shell.", Toast.LENGTH_SHORT);
							toast.show();
						}
					} else if (!przeladowuje_shotgun_faza2 && przeladowuje_shotgun_faza1 && shotgun_ammo == 0)
					{
						if (!hint_mag_shotgun)
						{
							hint_mag_shotgun = true;
							myView_shotgun.postInvalidate();
							Toast toast = Toast.makeText(this, "Swipe up on the shell to load shotgun.", Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				}
			}
		}

		if (v == layout_laser_shotgun)
		{
			if (hologram_shotgun)
			{
				hologram_shotgun = false;
				hologram_laser_shotgun_byl = true;
				MyView_SHOTGUN.licz_hologram = 0;
				MyView_SHOTGUN.holo_aplha = 255;
				MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
				MyView_SHOTGUN.unload_hologram();
			}
			if (laser_shotgun)
			{
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				if (laser_on_shotgun == false)
				{
					laser_on_shotgun = true;

					myView_shotgun.postInvalidate();

				} else
				{
					laser_on_shotgun = false;

					myView_shotgun.postInvalidate();
				}
			}

		}

		if (v == layout_latarka_shotgun)
		{
			if (hologram_shotgun)
			{
				hologram_shotgun = false;
				hologram_latarka_shotgun_byl = true;
				MyView_SHOTGUN.licz_hologram = 0;
				MyView_SHOTGUN.holo_aplha = 255;
				MyView_SHOTGUN.paint_hologram.setAlpha(MyView_SHOTGUN.holo_aplha);
				MyView_SHOTGUN.unload_hologram();
			}
			if (latarka_shotgun)
			{
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});
				if (latarka_on_shotgun == false)
				{
					latarka_on_shotgun = true;

					myView_shotgun.postInvalidate();

				} else
				{
					latarka_on_shotgun = false;

					myView_shotgun.postInvalidate();
				}

			}
		}

		if (v == layout_spust_magnum)
		{
			if (hologram_magnum)
			{
				hologram_magnum = false;
				MyView_MAGNUM.licz_hologram = 0;
				MyView_MAGNUM.holo_aplha = 255;
				MyView_MAGNUM.paint_hologram.setAlpha(MyView_MAGNUM.holo_aplha);
				MyView_MAGNUM.unload_hologram();
			}
			// While bebenek_otwarty_magnum is set the trigger never fires. Instead, hints lead
			// through ejecting, loading and closing.
			if (!bebenek_otwarty_magnum)
			{
				if (przeladowany_magnum)
				{
					if (magnum_ammo > 0)
					{
						// The strzal_blok_magnum check sits inside the ammo check. An empty gun
						// therefore still clicks while a shot is blocked, but a loaded one does
						// nothing.
						if (!strzal_blok_magnum)
						{
							magnum_ammo--;
							strzal_blok_magnum = true;
							strzal_magnum = true;
							myView_magnum.postInvalidate();
							try
							{
								// This uses the same indexing as the pistol: the count after the
								// decrement picks the player, so firing with 6 rounds plays
								// media_magnum[5]. Errors are swallowed.
								media_magnum[magnum_ammo].start();
							} catch (Exception e)
							{
							}
							aktualizuj_licznik(iv_cyfra_dziesiatek_magnum, iv_cyfra_jednosci_magnum, magnum_ammo, iv_licznik_czerwony_magnum, magnum_max_ammo, 5);
						}
					} else
					{
						if (!spust_pusty_magnum)
						{
							spust_pusty_magnum = true;
							myView_magnum.postInvalidate();
							MediaPlayer mp = new MediaPlayer();
							mp = MediaPlayer.create(this, R.raw.pusty);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});

						}
					}
				} else
				{
					// Not reloaded with rounds left asks for a reload; not reloaded and empty
					// points to the release. Both toasts repeat on every tap.
					if (magnum_ammo > 0)
					{
						if (!hint_reload_magnum)
						{
							hint_reload_magnum = true;
							myView_magnum.postInvalidate();
						}
						Toast toast = Toast.makeText(this, "At first reload the revolver by pulling the hammer down", Toast.LENGTH_SHORT);
						toast.show();
					} else
					{
						if (!hint_mag_block_magnum)
						{
							hint_mag_block_magnum = true;
							myView_magnum.postInvalidate();
						}
						Toast toast = Toast.makeText(this, "Click on cylinder release.", Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			} else
			{
				if (bebenek_otwarty_magnum && !bebenek_pusty_magnum
						&& magnum_ammo == 0)
				{
					if (!hint_remove_magnum)
					{
						hint_remove_magnum = true;
						myView_magnum.postInvalidate();
					}
					Toast toast = Toast.makeText(this, "To remove empty bullet shells, swipe right on ejector.", Toast.LENGTH_SHORT);
					toast.show();
				} else if (bebenek_otwarty_magnum && bebenek_pusty_magnum
						&& magnum_ammo == 0)
				{
					if (!hint_mag_left_magnum)
					{
						hint_mag_left_magnum = true;
						myView_magnum.postInvalidate();
					}
					Toast toast = Toast.makeText(this, "Swipe left on loader to load revolver.", Toast.LENGTH_SHORT);
					toast.show();
				}

				// This is a separate if, not an else, so an open, loaded, not-emptied state gets
				// the close hint regardless of the two hints above.
				if (bebenek_otwarty_magnum && !bebenek_pusty_magnum && magnum_ammo > 0)
				{
					if (!hint_mag_up_magnum)
					{
						hint_mag_up_magnum = true;
						myView_magnum.postInvalidate();
					}
					Toast toast = Toast.makeText(this, "Swipe up on cylinder to close it.", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}

		if (v == layout_zwolnienie_mag_magnum)
		{
			// This works only while bebenek_otwarty_magnum is false. It clears
			// przeladowany_magnum, so the gun must be reloaded again before firing. It also resets
			// zamek_kat to 0 and matrix_zamek to its rest translation.
			if (!bebenek_otwarty_magnum)
			{
				przeladowany_magnum = false;
				MyView_MAGNUM.zamek_kat = 0;
				MyView_MAGNUM.matrix_zamek.reset();
				// The rest position is 74.33% of width2 and 27.75% of height2 below
				// odleglosc_od_gory. For width2 600 and height2 800 that is (446, 222 + offset).
				MyView_MAGNUM.matrix_zamek.postTranslate(
						MyView_MAGNUM.width2 * 0.7433333f,
						MyView_MAGNUM.height2 * 0.2775f + MyView_MAGNUM.odleglosc_od_gory);
				odblokuj_mag_magnum = true;
				myView_magnum.postInvalidate();

				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.gun_select);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				// info_ejector is static and never cleared here, so this toast appears once per
				// process, not once per visit.
				if (!info_ejector)
				{
					Toast toast = Toast.makeText(this, "To remove empty bullet shells, swipe right on ejector !", Toast.LENGTH_SHORT);
					toast.show();
					info_ejector = true;
				}
			}
		}

		if (v == layout_spust_garand)
		{
			// Firing is refused while the bayonet is fitted.
			if (!garand_bagnet)
			{

				if (!strzal_blok_garand)
				{
					// Not reloaded and not loading means the rod hint. While loading, the hint
					// depends on which of the two procedure flags is set.
					if (przeladowany_garand)
					{
						if (garand_ammo > 0)
						{
							strzal_blok_garand = true;
							strzal_garand = true;
							myView_garand.postInvalidate();

							garand_ammo--;

							MediaPlayer mp = new MediaPlayer();
							mp = MediaPlayer.create(this, R.raw.garand);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});
							aktualizuj_licznik(iv_cyfra_dziesiatek_garand, iv_cyfra_jednosci_garand, garand_ammo, iv_licznik_czerwony_garand, garand_max_ammo, 7);
						}

						else
						{
							if (!spust_pusty_garand)
							{
								spust_pusty_garand = true;
								myView_garand.postInvalidate();
								MediaPlayer mp = new MediaPlayer();
								mp = MediaPlayer.create(this, R.raw.pusty);
								mp.start();
								mp.setOnCompletionListener(new OnCompletionListener()
								{
									public void onCompletion(MediaPlayer mp)
									{
										mp.reset();
										mp.release();
									}
								});

							}
						}
					}

					else if (!ladowanie_garand)
					{
						if (!spust_pusty_garand)
						{
							spust_pusty_garand = true;
							myView_garand.postInvalidate();

							MediaPlayer mp = new MediaPlayer();
							mp = MediaPlayer.create(this, R.raw.pusty);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});

						}
						if (!hint_pump1_garand)
						{
							hint_pump1_garand = true;
							myView_garand.postInvalidate();
							Toast toast = Toast.makeText(this, "Swipe right on operating rod to reload", Toast.LENGTH_SHORT);
							toast.show();
						}
					}

					else
					{
						if (!spust_pusty_garand)
						{
							spust_pusty_garand = true;
							myView_garand.postInvalidate();
							MediaPlayer mp = new MediaPlayer();
							mp = MediaPlayer.create(this, R.raw.pusty);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});
						}
						if (!procedura_ladowania1_garand && !procedura_ladowania2_garand)
						{
							if (!hint_pump2_garand)
							{
								hint_pump2_garand = true;
								myView_garand.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe left on operating rod to reload", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else if (procedura_ladowania1_garand && !procedura_ladowania2_garand)
						{
							if (!hint_mag_garand)
							{
								hint_mag_garand = true;
								myView_garand.postInvalidate();
							}
							Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
							toast.show();
						} else if (!procedura_ladowania1_garand && procedura_ladowania2_garand)
						{
							if (!hint_mag_garand)
							{
								hint_mag_garand = true;
								myView_garand.postInvalidate();
							}
							Toast toast = Toast.makeText(this, "First, finish the weapon loading procedure", Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				} else
				{
					if (ladowanie_garand)
					{

					}
				}
			}

			else
			{
				Toast toast = Toast.makeText(this, "First remove the bayonet", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		// This second trigger area only repeats the bayonet toast in this handler.
		if (v == layout_spust2_garand)
		{
			if (garand_bagnet)
			{
				Toast toast = Toast.makeText(this, "First remove the bayonet", Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		if (v == layout_spust_sawed)
		{
			if (!strzal_blok_sawed)
			{
				if (przeladowany_sawed)
				{
					if (sawed_ammo > 0)
					{

						strzal_blok_sawed = true;
						strzal_sawed = true;
						myView_sawed.postInvalidate();

						MediaPlayer mp = new MediaPlayer();
						if (!sawed_lufy4)
						{
							mp = MediaPlayer.create(this, R.raw.sawed);
						} else
						{
							mp = MediaPlayer.create(this, R.raw.sawed2);
						}
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});

						// With four barrels each shot spends two rounds, so the count goes 4 -> 2
						// -> 0. In this mode the barrel toggle only ever produces even counts (4,
						// 2 or 0).
						if (!sawed_lufy4)
						{
							sawed_ammo--;
						} else
						{
							sawed_ammo -= 2;
						}

						aktualizuj_licznik(iv_cyfra_dziesiatek_sawed, iv_cyfra_jednosci_sawed, sawed_ammo, iv_licznik_czerwony_sawed, sawed_max_ammo, 8);

					}

					else
					{
						if (!spust_pusty_sawed)
						{
							spust_pusty_sawed = true;
							myView_sawed.postInvalidate();
							MediaPlayer mp = new MediaPlayer();
							if (przeladowany_sawed)
								mp = MediaPlayer.create(this, R.raw.gun_select);
							else
								mp = MediaPlayer.create(this, R.raw.pusty);
							mp.start();
							mp.setOnCompletionListener(new OnCompletionListener()
							{
								public void onCompletion(MediaPlayer mp)
								{
									mp.reset();
									mp.release();
								}
							});

							// cyk_licz alternates on each dry click and stays in 0..1: 0 -> 1 ->
							// 0.
							MyView_SAWED.cyk_licz++;
							if (MyView_SAWED.cyk_licz > 1)
								MyView_SAWED.cyk_licz = 0;
						}
					}
				} else
				{
					if (!spust_pusty_sawed)
					{
						spust_pusty_sawed = true;
						myView_sawed.postInvalidate();
						MediaPlayer mp = new MediaPlayer();
						if (przeladowany_sawed)
							mp = MediaPlayer.create(this, R.raw.gun_select);
						else
							mp = MediaPlayer.create(this, R.raw.pusty);
						mp.start();
						mp.setOnCompletionListener(new OnCompletionListener()
						{
							public void onCompletion(MediaPlayer mp)
							{
								mp.reset();
								mp.release();
							}
						});

						MyView_SAWED.cyk_licz++;
						if (MyView_SAWED.cyk_licz > 1)
							MyView_SAWED.cyk_licz = 0;
					}

					if (!procedura_ladowania_sawed)
					{
						// Outside the loading procedure the hint depends on the count. A full gun
						// gets the hammer hint and an empty one the open-barrel hint. Any count in
						// between shows no hint.
						if (sawed_ammo == sawed_max_ammo)
						{
							if (!hint_zamek_sawed)
							{
								hint_zamek_sawed = true;
								myView_sawed.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe down on hammer to reload", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else if (sawed_ammo == 0)
						{
							if (!hint_lufa_up_sawed)
							{
								hint_lufa_up_sawed = true;
								myView_sawed.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe up on barrel to open it", Toast.LENGTH_SHORT);
								toast.show();
							}
						}
					} else
					{
						// Inside the loading procedure, lufy_puste_sawed false gives the
						// close-barrel hint and true gives the load-shells hint.
						if (!lufy_puste_sawed)
						{
							if (!hint_lufa_down_sawed)
							{
								hint_lufa_down_sawed = true;
								myView_sawed.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe down on barrel to close it", Toast.LENGTH_SHORT);
								toast.show();
							}
						} else
						{
							if (!hint_load_sawed)
							{
								hint_load_sawed = true;
								myView_sawed.postInvalidate();
								Toast toast = Toast.makeText(this, "Swipe left on shotgun shells to load", Toast.LENGTH_SHORT);
								toast.show();
							}
						}
					}
				}
			}
		}

		if (v == layout_laser_sawed)
		{
			if (hologram_sawed)
			{
				hologram_sawed = false;
				hologram_sawed_laser_byl = true;
				MyView_SAWED.licz_hologram = 0;
				MyView_SAWED.holo_aplha = 255;
				MyView_SAWED.paint_hologram.setAlpha(MyView_SAWED.holo_aplha);
				MyView_SAWED.unload_hologram();
			}
			if (sawed_laser == true)
			{
				MediaPlayer mp = new MediaPlayer();
				mp = MediaPlayer.create(this, R.raw.laser_on);
				mp.start();
				mp.setOnCompletionListener(new OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						mp.reset();
						mp.release();
					}
				});

				if (sawed_laser_on == false)
				{
					sawed_laser_on = true;
					myView_sawed.postInvalidate();

				} else
				{
					sawed_laser_on = false;
					myView_sawed.postInvalidate();
				}
			}
		}
	}
}
