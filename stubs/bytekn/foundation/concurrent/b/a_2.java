// Stand-in for the foundation library's atomic boolean.
package bytekn.foundation.concurrent.b;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    private final AtomicBoolean value;

    public a_2(boolean initial) {
        value = new AtomicBoolean(initial);
    }

    public boolean a() {
        return value.get();
    }

    public void a(boolean newValue) {
        value.set(newValue);
    }
}
