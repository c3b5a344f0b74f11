/*
 * Stand-in for the QMBForm form library, which no registry serves: the value held by a form row.
 */
package com.quemb.qmbform.descriptor;

public class Value<T> {

    private final T value;

    public Value(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
