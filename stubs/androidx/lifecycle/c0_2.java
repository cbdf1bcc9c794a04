// Adapter: androidx.lifecycle.MutableLiveData (h = postValue, c = getValue, f = removeObserver).
package androidx.lifecycle;

public class c0_2 extends MutableLiveData<Object> {
    public void h(Object value) {
        postValue(value);
    }

    public Object c() {
        return getValue();
    }

    public void f(Observer<Object> observer) {
        removeObserver(observer);
    }
}
