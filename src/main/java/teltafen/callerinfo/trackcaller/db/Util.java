package teltafen.callerinfo.trackcaller.db;

import teltafen.callerinfo.trackcaller.R;

public class Util {
	/**
	 * Row images for ListAdapter, one per row position.
	 */
	public static int[] listIma = {R.drawable.list_icon1, R.drawable.list_icon2, R.drawable.list_icon3};
}
