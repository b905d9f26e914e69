// Stand-in for the Realm database (io.realm.Realm, the members the app calls): an in-memory object
// store shared by every instance in the process. Realm's native core cannot run on the JVM.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements AutoCloseable {
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    /** The store is always current. */
    public void refresh() {
    }

    /** A query over a snapshot of the stored objects of that class. */
    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            return new RealmQuery<>(new ArrayList<>((List<E>) STORE.getOrDefault(clazz, new ArrayList<>())));
        }
    }

    /** The objects are plain in memory already. */
    public <E> List<E> copyFromRealm(Iterable<E> results) {
        List<E> copy = new ArrayList<>();
        results.forEach(copy::add);
        return copy;
    }

    public <E> E copyFromRealm(E object) {
        return object;
    }

    /** Stores the object, replacing a stored one of its class with an equal key (its first declared field). */
    public void insertOrUpdate(Object object) {
        String keyField = Arrays.stream(object.getClass().getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers())).findFirst().get().getName();
        Object key = RealmQuery.value(object, keyField);
        synchronized (STORE) {
            List<Object> list = STORE.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            list.removeIf(o -> Objects.equals(key, RealmQuery.value(o, keyField)));
            list.add(object);
        }
    }

    /** Runs the transaction on a worker thread, the callbacks on the caller's looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Handler handler = new Handler(Looper.myLooper());
        new Thread(() -> {
            try {
                transaction.execute(this);
                handler.post(onSuccess::onSuccess);
            } catch (Throwable t) {
                handler.post(() -> onError.onError(t));
            }
        }).start();
    }

    @Override
    public void close() {
    }
}
