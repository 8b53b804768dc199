/*
 * Builds a ListAdapter over three strings and checks every row. Row i must show items[i] in
 * contactDetails and the resource Util.listIma[i] in contactPic.
 */
package teltafen.callerinfo.trackcaller.adapter1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teltafen.callerinfo.trackcaller.R;
import teltafen.callerinfo.trackcaller.db.Util;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {
	@Test
	public void eachRowShowsItsStringAndTheImageAtItsIndex() {
		Context context = RuntimeEnvironment.getApplication();
		String[] items = {"Caller location", "Operator", "Pin code"};
		ListAdapter adapter = new ListAdapter(context, items);
		for (int i = 0; i < items.length; i++) {
			// A null convertView gives the adapter no old row to reuse.
			View row = adapter.getView(i, null, new ListView(context));
			assertEquals(items[i], ((TextView) row.findViewById(R.id.contactDetails)).getText().toString());
			ImageView pic = row.findViewById(R.id.contactPic);
			// getCreatedFromResId gives the drawable's resource id, which is compared with the
			// entry at the same index. The three items match the three ids in listIma.
			assertEquals(Util.listIma[i], shadowOf(pic.getDrawable()).getCreatedFromResId());
		}
	}
}
