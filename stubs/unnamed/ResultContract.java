// Stand-in for androidx.activity's ActivityResultContracts; kind 1 is StartActivityForResult.
package unnamed;

import android.content.Intent;
import android.util.Pair;

public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    // The result code and the returned data, as StartActivityForResult gives them.
    public Object parseResult(int resultCode, Intent data) {
        return new Pair<>(resultCode, data);
    }
}
