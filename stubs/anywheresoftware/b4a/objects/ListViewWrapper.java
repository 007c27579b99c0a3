// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

/** A list of two-line rows, with or without a picture; the row's position and first line go with its events. */
public class ListViewWrapper extends ViewWrapper<ListView> {

    public void Initialize(final BA ba, String eventName) {
        final B4AListView lv = new B4AListView(ba.context);
        setObject(lv);
        innerInitialize(ba, "");
        final String ev = eventName.toLowerCase(BA.cul);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(lv, ev + "_itemclick", position, lv.adapter.items.get(position).value);
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(lv, ev + "_itemlongclick", position, lv.adapter.items.get(position).value);
                return true;
            }
        });
    }

    private B4AListView list() {
        return (B4AListView) getObject();
    }

    public void Clear() {
        list().adapter.items.clear();
        list().adapter.notifyDataSetChanged();
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    public void AddTwoLines(CharSequence first, CharSequence second) {
        list().adapter.add(new Item(list().twoLines, first, second, null));
    }

    public void AddTwoLinesAndBitmap(CharSequence first, CharSequence second, Bitmap bitmap) {
        list().adapter.add(new Item(list().twoLinesAndBitmap, first, second, bitmap));
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return list().twoLines;
    }

    public TwoLinesLayout getTwoLinesAndBitmap() {
        return list().twoLinesAndBitmap;
    }

    /** The look of a kind of row: its views stand as templates. */
    public static class TwoLinesLayout {
        public final LabelWrapper Label = new LabelWrapper();
        public final LabelWrapper SecondLabel = new LabelWrapper();
        public final ImageViewWrapper ImageView = new ImageViewWrapper();
        private int itemHeight;

        TwoLinesLayout(Context context) {
            Label.setObject(new TextView(context));
            SecondLabel.setObject(new TextView(context));
            ImageView.setObject(new ImageView(context));
            setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }

        public int getItemHeight() {
            return itemHeight;
        }
    }

    static class Item {
        final TwoLinesLayout layout;
        final CharSequence first, second;
        final Bitmap bitmap;
        final Object value;

        Item(TwoLinesLayout layout, CharSequence first, CharSequence second, Bitmap bitmap) {
            this.layout = layout;
            this.first = first;
            this.second = second;
            this.bitmap = bitmap;
            this.value = first.toString();
        }
    }

    static class B4AListView extends ListView {
        final TwoLinesLayout twoLines, twoLinesAndBitmap;
        final RowAdapter adapter = new RowAdapter();

        B4AListView(Context context) {
            super(context);
            twoLines = new TwoLinesLayout(context);
            twoLinesAndBitmap = new TwoLinesLayout(context);
            setAdapter(adapter);
        }
    }

    static class RowAdapter extends BaseAdapter {
        final ArrayList<Item> items = new ArrayList<Item>();

        void add(Item item) {
            items.add(item);
            notifyDataSetChanged();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Of the templates, only these are read: the labels' Left, text size, colours and
         * typeface, and the picture's Left, Width and scale type. Each text line takes half the
         * item height and ends at the picture's Left, or at the row width when there is no
         * picture. For example, a 120 px item puts the first line at 0 and the second at 60, each
         * 60 px tall. B4A instead places the lines by the templates' full bounds.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = items.get(position);
            TwoLinesLayout t = item.layout;
            int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
            int height = t.getItemHeight();
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new AdapterView.LayoutParams(AdapterView.LayoutParams.MATCH_PARENT, height));
            int textRight = item.bitmap == null ? width : t.ImageView.getLeft();
            row.addView(line(parent.getContext(), t.Label.getObject(), item.first),
                    new BALayout.LayoutParams(t.Label.getLeft(), 0, textRight - t.Label.getLeft(), height / 2));
            row.addView(line(parent.getContext(), t.SecondLabel.getObject(), item.second),
                    new BALayout.LayoutParams(t.SecondLabel.getLeft(), height / 2, textRight - t.SecondLabel.getLeft(), height / 2));
            if (item.bitmap != null) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setScaleType(t.ImageView.getObject().getScaleType());
                iv.setImageBitmap(item.bitmap);
                row.addView(iv, new BALayout.LayoutParams(t.ImageView.getLeft(), 0, t.ImageView.getWidth(), height));
            }
            return row;
        }

        private static TextView line(Context context, TextView template, CharSequence text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            tv.setTextColor(template.getTextColors());
            tv.setTypeface(template.getTypeface());
            return tv;
        }
    }
}
