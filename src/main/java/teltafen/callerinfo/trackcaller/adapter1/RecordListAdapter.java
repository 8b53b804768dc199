/*
 * Binds a String array to recording rows, each freshly inflated from auto_record_list_row, showing
 * the string, its 1-based number, and play and delete icons. Clicks on the icons call back into
 * the hosting context, which must be an AutoRecordingList, passing the row position and the whole
 * array so that activity decides what to play or remove.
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

import teltafen.callerinfo.trackcaller.AutoRecordingList;
import teltafen.callerinfo.trackcaller.R;

public class RecordListAdapter extends ArrayAdapter<String> {
    Context context;
    private  String[] objects;
      
    int count=0;
    public RecordListAdapter(Context context, String[] objects) {
        super(context, R.layout.auto_record_list_row, objects);
        this.context=context;
        this.objects=objects;
    }
    
    
    @SuppressLint("DefaultLocale")
	@Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
    	System.gc();
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = mInflater.inflate(R.layout.auto_record_list_row, parent, false);  
        final TextView details= rowView.findViewById(R.id.text);
        final TextView pos= rowView.findViewById(R.id.text1);
       final ImageView play=rowView.findViewById(R.id.play);
       final ImageView delete=rowView.findViewById(R.id.dalete);
 
        details.setText(objects[position]);
        // Positions start at 0, so the first row reads "1:".
        pos.setText((position+1)+":");
       
        // The listener captures position, objects and this row's play icon; the cast inside throws
        // ClassCastException if the adapter was built with any other Context.
        play.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((AutoRecordingList) context).playStop(position, objects,play);
				
			}
		});
        
        delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((AutoRecordingList) context).delete(position,objects);
			}
		});
        return rowView;
        }
       
        
    }
