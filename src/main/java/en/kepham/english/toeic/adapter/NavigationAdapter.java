package en.kepham.english.toeic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.navigation.MenuEntry;

import java.util.ArrayList;

public class NavigationAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList<MenuEntry> items;

	@Override
	public Object getItem(int index) {
		return getItemAt(index);
	}

	public NavigationAdapter(Context context, ArrayList<MenuEntry> items) {
		super();
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public MenuEntry getItemAt(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int index) {
		return index <= 2 ? 0 : 1;
	}

	/**
	 * The layout is picked only when no view is passed in; the view types above make a passed-in
	 * view one of the row's own layout. Inflating with a null parent ignores the root layout
	 * params.
	 */
	@Override
	public View getView(int index, View view, ViewGroup viewgroup) {
		View v = view;
		MenuEntry menuItem = getItemAt(index);
		// The first three entries use the plain item layout, the rest the app layout
		if (index <= 2) {
			if (v == null) {
				v = inflater.inflate(R.layout.my_list_item, null);
			}
		} else {
			if (v == null) {
				v = inflater.inflate(R.layout.my_list_item_app, null);
			}
		}
		ImageView imgIcon = (ImageView) v.findViewById(R.id.img);
		TextView txtTitle = (TextView) v.findViewById(R.id.txttitle);

		// The icon is set as a background, so it stretches to the view's bounds.
		imgIcon.setBackgroundResource(menuItem.getIconResId());
		txtTitle.setText(menuItem.getTitle());

		return v;
	}
}
