/*
 * Adapts an ArrayList to an Android list view. Subclasses supply each row's view through
 * getItemView, which getView calls with the item at that position and any recycled view. The
 * constructor gets a LayoutInflater from the given context for subclasses to use, and makes the
 * starting list through createItems, which subclasses may override.
 */
package en.kepham.english.toeic.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected LayoutInflater inflater;
	ArrayList<T> items;
	Context context;

	public BaseListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// On a new instance the items field is still unset, so createItems supplies the first list
		// unless a subclass's getItems returns one.
		if (getItems() == null) {
			this.items = createItems();
		}
	}

	public ArrayList<T> createItems() {
		return new ArrayList<T>();
	}

	public int getCount() {
		// A list set to null through setItems shows as zero rows instead of failing.
		return (items != null) ? items.size() : 0;
	}

	public T getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0L;
	}

	public ArrayList<T> getItems() {
		return items;
	}

	public void setItems(ArrayList<T> arrayList) {
		this.items = arrayList;
	}

	public Context getContext() {
		return context;
	}

	public abstract View getItemView(T item, View itemView, int position);

	public View getView(int position, View convertView, ViewGroup parent) {
		// If the lookup or getItemView throws, the exception is dropped and the incoming
		// convertView is returned unchanged, which may be null.
		try {
			final T item = items.get(position);
			convertView = getItemView(item, convertView, position);
		} catch (Exception e) {
		}
		return convertView;
	}

}
