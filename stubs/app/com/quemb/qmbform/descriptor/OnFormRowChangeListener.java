/*
 * Stand-in for the QMBForm form library, which no registry serves: told of rows added to, changed
 * in or removed from a section.
 */
package com.quemb.qmbform.descriptor;

public interface OnFormRowChangeListener {

    void onRowAdded(RowDescriptor rowDescriptor, SectionDescriptor sectionDescriptor);

    void onRowChanged(RowDescriptor rowDescriptor, SectionDescriptor sectionDescriptor);

    void onRowRemoved(RowDescriptor rowDescriptor, SectionDescriptor sectionDescriptor);
}
