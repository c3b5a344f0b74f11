/*
 * Stand-in for the QMBForm form library, which no registry serves: the result of checking every row
 * of a form.
 */
package com.quemb.qmbform.descriptor;

import java.util.ArrayList;
import java.util.List;

public class FormValidation {

    private final List<RowValidationError> errors = new ArrayList<>();

    void add(RowValidationError error) {
        errors.add(error);
    }

    public boolean isValid() {
        return errors.isEmpty();
    }

    public List<RowValidationError> getRowValidationErrors() {
        return errors;
    }

    public List<String> getRowValidationErrorsAsStrings() {
        List<String> messages = new ArrayList<>();
        for (RowValidationError error : errors) {
            messages.add(error.toString());
        }
        return messages;
    }
}
