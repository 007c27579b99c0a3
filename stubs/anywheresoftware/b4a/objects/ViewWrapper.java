// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The members that every view has; bounds are those of its BALayout parameters. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Creates the view's click events: {@code <event>_click} and {@code <event>_longclick} on {@code ba}. */
    protected void innerInitialize(final BA ba, final String eventName) {
        final View v = getObject();
        v.setId(++lastId);
        if (eventName.length() == 0)
            return;
        final String ev = eventName.toLowerCase(BA.cul);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ba.raiseEvent(view, ev + "_click");
            }
        });
        v.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                ba.raiseEvent(view, ev + "_longclick");
                return true;
            }
        });
    }

    /** The bounds: left and top only where the parent is a BALayout. */
    public void SetLayout(int left, int top, int width, int height) {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null)
            lp = new BALayout.LayoutParams(left, top, width, height);
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        }
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
    }

    private BALayout.LayoutParams bounds() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        return new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
    }

    public void setLeft(int left) {
        BALayout.LayoutParams p = bounds();
        SetLayout(left, p.top, p.width, p.height);
    }

    public int getLeft() {
        return bounds().left;
    }

    public void setTop(int top) {
        BALayout.LayoutParams p = bounds();
        SetLayout(p.left, top, p.width, p.height);
    }

    public int getTop() {
        return bounds().top;
    }

    public void setWidth(int width) {
        BALayout.LayoutParams p = bounds();
        SetLayout(p.left, p.top, width, p.height);
    }

    public int getWidth() {
        return bounds().width;
    }

    public void setHeight(int height) {
        BALayout.LayoutParams p = bounds();
        SetLayout(p.left, p.top, p.width, height);
    }

    public int getHeight() {
        return bounds().height;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }
}
