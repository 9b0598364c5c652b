/*
 * Stand-in for Google Fit's FitnessOptions (Play services fitness, not served) under the
 * obfuscated names GoogleFitActivity uses: b() is builder(), the builder's a(type, access) is
 * addDataType and b() build(). Access 0 is read, 1 write.
 */
package unnamed;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class l40 {

    private final List<String> scopes;

    private l40(List<String> scopes) {
        this.scopes = Collections.unmodifiableList(scopes);
    }

    public static Builder b() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "FitnessOptions" + scopes;
    }

    public static class Builder {

        private final List<String> scopes = new ArrayList<>();

        public Builder a(DataType dataType, int access) {
            String scope = dataType + (access == 1 ? ":write" : ":read");
            if (!scopes.contains(scope)) {
                scopes.add(scope);
            }
            return this;
        }

        public l40 b() {
            return new l40(new ArrayList<>(scopes));
        }
    }
}
