/*
 * Supplies a list with one row per skin, each showing a thumbnail and a title with Save and
 * Install buttons. The three parallel arrays are indexed by row position: thumbnails and titles
 * fill the row, and the full image resource is decoded only when a button is pressed. Both buttons
 * decode that image, scale it to 64 by 64 and write it as a PNG. Save writes it to the Pictures
 * folder under a name built from the row position, and Install writes it as custom.png in the
 * game's folder. One click counter, shared by every row and both buttons, calls
 * MainActivity.ShowAd on every second click.
 */
package com.lordezo.cool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ListAdapter extends BaseAdapter
{
    /**
     * These are parallel arrays. getCount uses skinThumb's length, so skinTitle and skinImage must
     * hold at least as many entries, or getView fails with an index error at the higher positions.
     */
    int[] skinThumb;
    String[] skinTitle;
    int[] skinImage;

    // path to where you want to store saved skins
    private String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/";

    // path to where you want to place custom.png (installed skin)
    private String installPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/games/com.mojang/minecraftpe/";

    // a counter that will help to display ads after two click.
    int counter = 1;

    LayoutInflater inflater;
    Context context;

    public ListAdapter(Context context, String[] skinTitle, int[] skinImage, int[] skinThumb) {
        this.skinThumb = skinThumb;
        this.skinTitle = skinTitle;
        this.skinImage = skinImage;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return skinThumb.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        // Each call inflates a new row. Position i is final so that both click listeners below,
        // which run later, still read this row's image and file name.
        final View rowView = inflater.inflate(R.layout.list_item, null);
        ImageView imageView = rowView.findViewById(R.id.imageView);
        imageView.setImageResource(skinThumb[i]);
        TextView textView = rowView.findViewById(R.id.textView1);
        textView.setText(skinTitle[i]);
        Button saveBtn = rowView.findViewById(R.id.btn_save);
        Button installBtn = rowView.findViewById(R.id.btn_install);

        //get package name using the MainActivity class.
        final String skinSave = MainActivity.PACKAGE_NAME + i + ".png";

        // The saved file name is MainActivity.PACKAGE_NAME followed by the position, so row 3
        // becomes that prefix plus "3.png". Saving the same row again overwrites that file.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = BitmapFactory.decodeResource(rowView.getResources(), skinImage[i]);
                // Passing false turns off filtering, so the resize copies the nearest pixels
                // instead of blending them. The result is always 64 by 64, whatever the size of
                // the source image.
                bitmap = Bitmap.createScaledBitmap(bitmap, 64, 64, false);
                File myFile = new File(savePath, skinSave);
                OutputStream output = null;
                try {
                    output = new FileOutputStream(myFile);
                    // Compress bitmap
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                    // Flush the stream
                    output.flush();
                    // Close stream
                    output.close();
                    Toast.makeText(context, "Skin saved to Picture folder!", Toast.LENGTH_SHORT).show();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                //Display ads after two click
                if(counter == 2) {
                    // The counter is shared across rows and buttons. With it at 1, a click raises
                    // it to 2, and the next click from any row or button shows the ad and resets
                    // it to 1.
                    MainActivity.ShowAd();
                    counter = 1;
                }
                else counter++;
            }
        });

        installBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = BitmapFactory.decodeResource(rowView.getResources(), skinImage[i]);
                bitmap = Bitmap.createScaledBitmap(bitmap, 64, 64, false);
                // Every install writes the same custom.png, replacing whichever skin was installed
                // before.
                File myFile = new File(installPath, "custom.png");
                OutputStream output = null;
                try {
                    output = new FileOutputStream(myFile);
                    // Compress bitmap
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                    // Flush the stream
                    output.flush();
                    // Close stream
                    output.close();
                    Toast.makeText(context, "Skin installed! Please restart Minecraft Game.", Toast.LENGTH_SHORT).show();
                }
                catch (IOException e) {
                    e.printStackTrace();
                    // Only the install path tells the user about a failure. A failed save just
                    // prints the stack trace.
                    Toast.makeText(context, "Skin install failed!", Toast.LENGTH_SHORT).show();
                }
                //Display ads after two click
                if(counter == 2) {
                    MainActivity.ShowAd();
                    counter = 1;
                }
                else counter++;
            }
        });
        return rowView;
    }
}
