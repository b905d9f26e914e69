// Stand-in for io.realm.RealmQuery (the members the app calls): filters and sorts the stored
// objects by field name through reflection.
package io.realm;

import java.util.Comparator;
import java.util.List;

public class RealmQuery<E> {
    private final List<E> items;

    RealmQuery(List<E> items) {
        this.items = items;
    }

    static Object value(Object object, String field) {
        try {
            java.lang.reflect.Field f = object.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }

    /** Sorts by the fields in turn. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String[] fields, Sort[] sortOrders) {
        Comparator<E> comparator = (a, b) -> 0;
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            Comparator<E> byField = (a, b) -> ((Comparable) value(a, field)).compareTo(value(b, field));
            // Unequal array lengths are not checked here, unlike Realm, which throws.
            comparator = comparator.thenComparing(sortOrders[i] == Sort.DESCENDING ? byField.reversed() : byField);
        }
        items.sort(comparator);
        return this;
    }

    public RealmQuery<E> equalTo(String field, int value) {
        items.removeIf(o -> !(value(o, field) instanceof Number n && n.longValue() == value));
        return this;
    }

    public RealmResults<E> findAll() {
        // Results here are a fixed snapshot, whereas Realm's results update live.
        return new RealmResults<>(items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }
}
