// Stand-in for io.realm.RealmResults: the list a query found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(List<E> items) {
        super(items);
    }
}
