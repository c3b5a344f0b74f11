/*
 * Stand-in for the QMBForm form library, which no registry serves: one row of a form: its type
 * ("integer", "number", "text", "textView", "phone", "booleanCheck", "button", each but the
 * last two also with "Inline"), its value and its rules.
 */
package com.quemb.qmbform.descriptor;

import com.quemb.qmbform.OnFormRowClickListener;

public class RowDescriptor extends FormItemDescriptor {

    private final String rowType;
    private Value<?> value;
    private boolean required;
    private boolean disabled;
    private Integer maxValue;
    private OnFormRowClickListener onFormRowClickListener;

    private RowDescriptor(String tag, String rowType, String title) {
        super(tag, title);
        this.rowType = rowType;
    }

    public static RowDescriptor newInstance(String tag, String rowType, String title) {
        return new RowDescriptor(tag, rowType, title);
    }

    public String getRowType() {
        return rowType;
    }

    public boolean isButton() {
        return rowType.startsWith("button");
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public Value<?> getValue() {
        return value;
    }

    public void setValue(Value<?> value) {
        this.value = value;
    }

    public OnFormRowClickListener getOnFormRowClickListener() {
        return onFormRowClickListener;
    }

    public void setOnFormRowClickListener(OnFormRowClickListener onFormRowClickListener) {
        this.onFormRowClickListener = onFormRowClickListener;
    }

    /** The reason this row fails validation, or null when it passes. */
    String validate() {
        if (isButton()) {
            return null;
        }
        Object current = value == null ? null : value.getValue();
        if (required && (current == null || current.toString().trim().isEmpty())) {
            return getTitle() + " is required";
        }
        if (maxValue != null && current instanceof Number && ((Number) current).doubleValue() > maxValue) {
            return getTitle() + " must be at most " + maxValue;
        }
        return null;
    }
}
