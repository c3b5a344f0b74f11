/*
 * Stand-in for the QMBForm form library, which no registry serves: shows a FormDescriptor in a
 * ListView, a heading for each titled section and then its rows, each with its title and a
 * control for its type. A user's edit sets the row's value and tells the form's listener.
 */
package com.quemb.qmbform;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quemb.qmbform.descriptor.FormDescriptor;
import com.quemb.qmbform.descriptor.FormItemDescriptor;
import com.quemb.qmbform.descriptor.OnFormRowValueChangedListener;
import com.quemb.qmbform.descriptor.RowDescriptor;
import com.quemb.qmbform.descriptor.SectionDescriptor;
import com.quemb.qmbform.descriptor.Value;

import java.util.ArrayList;
import java.util.List;

public class FormManager {

    private FormDescriptor formDescriptor;
    private FormAdapter adapter;
    private OnFormRowClickListener onFormRowClickListener;

    public void setup(FormDescriptor formDescriptor, ListView listView, Activity activity) {
        this.formDescriptor = formDescriptor;
        adapter = new FormAdapter(activity);
        listView.setAdapter(adapter);
        formDescriptor.setOnFormChanged(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnFormRowClickListener(OnFormRowClickListener listener) {
        onFormRowClickListener = listener;
    }

    /**
     * The same listener as FormDescriptor's: one edit tells it once.
     */
    public void setOnFormRowValueChangedListener(OnFormRowValueChangedListener listener) {
        formDescriptor.setOnFormRowValueChangedListener(listener);
    }

    /**
     * Redraws every row from its current value and title.
     */
    public void updateRows() {
        adapter.notifyDataSetChanged();
    }

    private void valueChanged(RowDescriptor row, Object newValue) {
        Value<?> oldValue = row.getValue();
        Object old = oldValue == null ? null : oldValue.getValue();
        if (old == null ? newValue == null : old.equals(newValue)) {
            return;
        }
        Value<Object> value = new Value<>(newValue);
        row.setValue(value);
        OnFormRowValueChangedListener listener = formDescriptor.getOnFormRowValueChangedListener();
        if (listener != null) {
            listener.onValueChanged(row, oldValue, value);
        }
    }

    private static Object parse(String rowType, String text) {
        if (rowType.startsWith("integer") || rowType.startsWith("number")) {
            if (text.trim().isEmpty()) {
                return null;
            }
            try {
                return rowType.startsWith("integer") ? (Object) Integer.valueOf(text.trim()) : (Object) Float.valueOf(text.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return text;
    }

    private class FormAdapter extends BaseAdapter {
        private final Activity activity;
        private final List<FormItemDescriptor> items = new ArrayList<>();

        FormAdapter(Activity activity) {
            this.activity = activity;
            collect();
        }

        private void collect() {
            items.clear();
            for (SectionDescriptor section : formDescriptor.getSections()) {
                if (section.getTitle() != null && !section.getTitle().isEmpty()) {
                    items.add(section);
                }
                items.addAll(section.getRows());
            }
        }

        @Override
        public void notifyDataSetChanged() {
            collect();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Each view is made anew, so an edit always reaches the row it shows. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FormItemDescriptor item = items.get(position);
            if (!(item instanceof RowDescriptor)) {
                TextView heading = new TextView(activity);
                heading.setText(item.getTitle());
                heading.setPadding(16, 24, 16, 8);
                heading.setTypeface(null, android.graphics.Typeface.BOLD);
                return heading;
            }
            final RowDescriptor row = (RowDescriptor) item;
            final String rowType = row.getRowType();
            Object current = row.getValue() == null ? null : row.getValue().getValue();
            // Only button rows report clicks in this stub, each through its own Button, calling
            // the row's listener before the form's; in QMBForm, tapping any list row reaches these
            // listeners.
            if (row.isButton()) {
                Button button = new Button(activity);
                button.setText(row.getTitle());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (row.getOnFormRowClickListener() != null) {
                            row.getOnFormRowClickListener().onFormRowClick(row);
                        }
                        if (onFormRowClickListener != null) {
                            onFormRowClickListener.onFormRowClick(row);
                        }
                    }
                });
                return button;
            }
            if (rowType.equals("booleanCheck")) {
                CheckBox checkBox = new CheckBox(activity);
                checkBox.setText(row.getTitle());
                checkBox.setChecked(Boolean.TRUE.equals(current));
                checkBox.setEnabled(!row.isDisabled());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        valueChanged(row, isChecked);
                    }
                });
                return checkBox;
            }
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setPadding(16, 4, 16, 4);
            TextView title = new TextView(activity);
            title.setText(row.getTitle());
            layout.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            EditText field = new EditText(activity);
            if (rowType.startsWith("integer")) {
                field.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (rowType.startsWith("number")) {
                field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else if (rowType.equals("phone")) {
                field.setInputType(InputType.TYPE_CLASS_PHONE);
            } else {
                field.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            field.setText(current == null ? "" : String.valueOf(current));
            field.setEnabled(!row.isDisabled());
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    valueChanged(row, parse(rowType, s.toString()));
                }
            });
            layout.addView(field, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return layout;
        }
    }
}
