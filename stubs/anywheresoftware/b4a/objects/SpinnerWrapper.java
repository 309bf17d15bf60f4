// Stand-in for B4A's SpinnerWrapper: a drop-down list of texts; index -1 selects nothing, and the selected item
// is then "". Layouts name its B4ASpinner.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    /** A spinner that keeps the index last set, -1 too (Android's own selects an item once it has items). */
    public static class B4ASpinner extends Spinner {
        int selected = -1;

        public B4ASpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void setSelection(int position) {
            selected = position;
            super.setSelection(position);
        }
    }

    private ArrayAdapter<Object> adapter;
    private int textColor = 0xFF000000, dropdownTextColor = 0xFF000000, dropdownBackgroundColor = 0xFFFFFFFF;

    @Override
    public void innerInitialize(BA ba, String eventName) {
        adapter = new ArrayAdapter<Object>(getObject().getContext(), android.R.layout.simple_spinner_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView t = (TextView) super.getView(position, convertView, parent);
                t.setTextColor(textColor);
                if (getObject().selected < 0)
                    t.setText("");
                return t;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView t = (TextView) super.getDropDownView(position, convertView, parent);
                t.setTextColor(dropdownTextColor);
                t.setBackgroundColor(dropdownBackgroundColor);
                return t;
            }
        };
        // No _itemclick is raised here, unlike B4A's Spinner, which raises it when the user picks
        // an item.
        getObject().setAdapter(adapter);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDropdownTextColor(int color) {
        dropdownTextColor = color;
    }

    public void setDropdownBackgroundColor(int color) {
        dropdownBackgroundColor = color;
    }

    public void AddAll(List items) {
        adapter.addAll(items.getObject());
    }

    public int getSize() {
        return adapter.getCount();
    }

    public String GetItem(int index) {
        return String.valueOf(adapter.getItem(index));
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        return getObject().selected < 0 ? "" : GetItem(getObject().selected);
    }
}
