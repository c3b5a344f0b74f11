/*
 * Stand-in for the QMBForm form library, which no registry serves: one row that fails validation,
 * and why.
 */
package com.quemb.qmbform.descriptor;

public class RowValidationError {

    private final RowDescriptor rowDescriptor;
    private final String message;

    RowValidationError(RowDescriptor rowDescriptor, String message) {
        this.rowDescriptor = rowDescriptor;
        this.message = message;
    }

    public RowDescriptor getRowDescriptor() {
        return rowDescriptor;
    }

    @Override
    public String toString() {
        return message;
    }
}
