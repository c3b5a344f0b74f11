/*
 * Stand-in for the QMBForm form library, which no registry serves: told when a button row is
 * clicked.
 */
package com.quemb.qmbform;

import com.quemb.qmbform.descriptor.FormItemDescriptor;

public interface OnFormRowClickListener {

    void onFormRowClick(FormItemDescriptor formItem);
}
