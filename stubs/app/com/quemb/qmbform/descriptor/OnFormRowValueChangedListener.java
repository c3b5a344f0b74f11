/*
 * Stand-in for the QMBForm form library, which no registry serves: told once for each edit that
 * changes a row's value.
 */
package com.quemb.qmbform.descriptor;

public interface OnFormRowValueChangedListener {

    void onValueChanged(RowDescriptor rowDescriptor, Value<?> oldValue, Value<?> newValue);
}
