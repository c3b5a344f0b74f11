/*
 * Stand-in for the QMBForm form library, which no registry serves: the sections of a form, the
 * listener told of value changes, and the form's validation.
 */
package com.quemb.qmbform.descriptor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FormDescriptor {

    private final List<SectionDescriptor> sections = new ArrayList<>();
    private OnFormRowValueChangedListener onFormRowValueChangedListener;
    private Runnable onFormChanged;

    public static FormDescriptor newInstance() {
        return new FormDescriptor();
    }

    public void addSection(SectionDescriptor section) {
        section.formDescriptor = this;
        sections.add(section);
        changed();
    }

    /** Removing a section that is not in the form changes nothing. */
    public void removeSection(SectionDescriptor section) {
        if (sections.remove(section)) {
            section.formDescriptor = null;
            changed();
        }
    }

    public List<SectionDescriptor> getSections() {
        return sections;
    }

    public int countOfSections() {
        return sections.size();
    }

    /** The first section with the title, or null. */
    public SectionDescriptor getSectionWithTitle(String title) {
        for (SectionDescriptor section : sections) {
            if (title.equals(section.getTitle())) {
                return section;
            }
        }
        return null;
    }

    public OnFormRowValueChangedListener getOnFormRowValueChangedListener() {
        return onFormRowValueChangedListener;
    }

    public void setOnFormRowValueChangedListener(OnFormRowValueChangedListener listener) {
        onFormRowValueChangedListener = listener;
    }

    /** Run whenever a section or row is added or removed; the form's adapter redraws. */
    public void setOnFormChanged(Runnable onFormChanged) {
        this.onFormChanged = onFormChanged;
    }

    public FormValidation getFormValidation(Context context) {
        FormValidation validation = new FormValidation();
        for (SectionDescriptor section : sections) {
            for (RowDescriptor row : section.getRows()) {
                String message = row.validate();
                if (message != null) {
                    validation.add(new RowValidationError(row, message));
                }
            }
        }
        return validation;
    }

    void changed() {
        if (onFormChanged != null) {
            onFormChanged.run();
        }
    }
}
