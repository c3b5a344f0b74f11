/*
 * Stand-in for the Realm database (in memory): the rows a query found, in order.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * A query over these results only.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, rows);
    }

    /**
     * The sum of a number field: a Long for whole-number fields, a Double for the others.
     */
    public Number sum(String fieldName) {
        Field field = numberField(fieldName);
        boolean whole = field.getType() != float.class && field.getType() != double.class
                && field.getType() != Float.class && field.getType() != Double.class;
        long longSum = 0;
        double doubleSum = 0;
        for (E row : rows) {
            Number value = (Number) Realm.read(field, row);
            if (value != null) {
                longSum += value.longValue();
                doubleSum += value.doubleValue();
            }
        }
        return whole ? (Number) longSum : (Number) doubleSum;
    }

    /**
     * The mean of a number field; 0 for no rows.
     */
    public double average(String fieldName) {
        Field field = numberField(fieldName);
        if (rows.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (E row : rows) {
            Number value = (Number) Realm.read(field, row);
            sum += value == null ? 0 : value.doubleValue();
        }
        return sum / rows.size();
    }

    private Field numberField(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        if (!RealmQuery.isNumber(field.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
        }
        return field;
    }
}
