/*
 * Builds list rows from MenuEntry items, reading each entry's int as a row code. Codes 0 and 5
 * inflate a header layout with the title on a colored separator. Every other code inflates a
 * practice row whose left icon is picked by code, with 1 to 4 mapping to the part 1 to 4 icons and
 * 6 to 8 to the part 5 to 7 icons. getView inflates a new row on each call.
 */
package en.kepham.english.toeic.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import en.kepham.english.toeic.R;

import java.util.ArrayList;

/**
 * Adapter over MenuEntry rows. getIconResId() is read here as a row code, not as a drawable.
 */
public class PartListAdapter extends BaseAdapter {

    ArrayList<MenuEntry> items;
    LayoutInflater inflater;

    public PartListAdapter(ArrayList<MenuEntry> items,Context context) {
        this.items = items;
        // The inflater is taken from the given context's system service, and the context itself is
        // not kept.
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        MenuEntry item = items.get(i);
        View convertView = null;
        // For example, code 5 gives a header row, and code 6 gives a practice row with the part 5
        // icon.
        int rowCode = item.getIconResId();
        switch (rowCode) {
            case 0: {
                convertView = inflater.inflate(R.layout.menu_header, parent,false);
                convertView.setBackgroundResource(R.color.sam);
                break;
            }
            case 5: {
                convertView = inflater.inflate(R.layout.menu_header, parent,false);
                convertView.setBackgroundResource(R.color.sam);
                break;
            }
            default: {
                convertView = inflater.inflate(R.layout.item_list_practice, parent,false);

            }
        }

        // The same codes choose which views to fill, so a code added to one switch needs the same
        // case in the other.
        switch (rowCode) {
            case 0: {
                TextView separator = (TextView) convertView.findViewById(R.id.separator);
                separator.setText(item.getTitle());
                separator.setBackgroundResource(R.color.sam);
                break;
            }
            case 5: {
                TextView separator = (TextView) convertView.findViewById(R.id.separator);
                separator.setText(item.getTitle());
                separator.setBackgroundResource(R.color.sam);
                break;
            }
            default: {
                TextView txtName = (TextView) convertView.findViewById(R.id.txttest);
                ImageView leftIcon = (ImageView) convertView.findViewById(R.id.imgTitle);
                // title
                if (txtName != null) {
                    // Codes outside 1 to 4 and 6 to 8, such as 9, keep the layout's own icon but
                    // still get their title.
                    switch (item.getIconResId()) {
                        case 1:
                            leftIcon.setImageResource(R.drawable.menu_part1_);
                            break;
                        case 2:
                            leftIcon.setImageResource(R.drawable.menu_part2_);
                            break;
                        case 3:
                            leftIcon.setImageResource(R.drawable.menu_part3_);
                            break;
                        case 4:
                            leftIcon.setImageResource(R.drawable.menu_part4_);
                            break;
                        case 6:
                            leftIcon.setImageResource(R.drawable.menu_part5_);
                            break;
                        case 7:
                            leftIcon.setImageResource(R.drawable.menu_part6_);
                            break;
                        case 8:
                            leftIcon.setImageResource(R.drawable.menu_part7_);
                            break;
                    }
                    txtName.setText(item.getTitle());
                }
            }
        }
        return convertView;
    }
}
