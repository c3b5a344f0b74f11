/*
 * Stand-in for the QMBForm form library, which no registry serves: a titled section of rows. A row
 * added or removed after the form is shown shows at once.
 */
package com.quemb.qmbform.descriptor;

import java.util.ArrayList;
import java.util.List;

public class SectionDescriptor extends FormItemDescriptor {

    private final List<RowDescriptor> rows = new ArrayList<>();
    FormDescriptor formDescriptor;

    private SectionDescriptor(String tag, String title) {
        super(tag, title);
    }

    public static SectionDescriptor newInstance(String tag, String title) {
        return new SectionDescriptor(tag, title);
    }

    public void addRow(RowDescriptor row) {
        addRow(row, rows.size());
    }

    public void addRow(RowDescriptor row, int index) {
        rows.add(index, row);
        changed();
    }

    public void removeRow(RowDescriptor row) {
        if (rows.remove(row)) {
            changed();
        }
    }

    public List<RowDescriptor> getRows() {
        return rows;
    }

    public int getIndexOfRowDescriptor(RowDescriptor row) {
        return rows.indexOf(row);
    }

    /** The first row with the tag, or null. */
    public RowDescriptor findRowDescriptor(String tag) {
        for (RowDescriptor row : rows) {
            if (tag.equals(row.getTag())) {
                return row;
            }
        }
        return null;
    }

    private void changed() {
        if (formDescriptor != null) {
            formDescriptor.changed();
        }
    }
}
