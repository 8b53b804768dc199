/*
 * Binds a String array to list rows: getView inflates a fresh listrow layout for every position,
 * puts the string at that position into the text view, and puts the image resource at the same
 * index of Util.listIma into the image view.
 */
package teltafen.callerinfo.trackcaller.adapter1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import teltafen.callerinfo.trackcaller.R;
import teltafen.callerinfo.trackcaller.db.Util;

public class ListAdapter extends ArrayAdapter<String> {
    Context context;
    private  String[] objects;
      
    int count=0;
    public ListAdapter(Context context, String[] objects) {
        super(context, R.layout.listrow, objects);
        this.context=context;
        this.objects=objects;
    }
    
    
    @SuppressLint("DefaultLocale")
	@Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
    	System.gc();
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so no row is reused and each call builds a new view.
        View rowView = mInflater.inflate(R.layout.listrow, parent, false);  
        final TextView details= rowView.findViewById(R.id.contactDetails);
       final ImageView pic=rowView.findViewById(R.id.contactPic);
 
        details.setText(objects[position]);
        // Util.listIma must hold at least as many entries as objects, or this index throws.
        pic.setImageResource(Util.listIma[position]);
        
       
        
            return rowView;
        }
       
        
    }
