/*
 * Read-only request for an account, its scopes, per-API extras, a view, session tag and name,
 * settings and a verbose flag. Only requestId can change after construction. The constructor
 * replaces null scopes with an empty set and null extras with an empty map, and passes each extras
 * value to ValueChecks.check. The nested builder gathers scopes into an ArraySet and passes its
 * fields, unchanged, to the constructor.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ScopeRequest {
    public final Account account;
    /**
     * A read-only view of the caller's set, so later changes to that set show through here;
     * allScopes is a separate copy and does not change.
     */
    public final Set scopes;
    public final int mode;
    public final View view;
    public final String sessionTag;
    public final String sessionName;
    public final RequestSettings settings;
    public final boolean verbose;
    public final Map extras;
    public final Set allScopes;
    /**
     * The one field that can change after construction, and it starts null.
     */
    public Integer requestId;

    public ScopeRequest(Account account, Set scopes, Map extras, int mode,
                        View view, String sessionTag, String sessionName, RequestSettings settings, boolean verbose) {
        this.account = account;
        this.scopes = (scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes));
        // The builder has no setter for extras, so a built request always reaches this branch and
        // gets an empty map.
        if (extras == null) {
            extras = Collections.emptyMap();
        }

        this.extras = extras;
        this.view = view;
        this.mode = mode;
        this.sessionTag = sessionTag;
        this.sessionName = sessionName;
        this.settings = settings;
        this.verbose = verbose;
        HashSet tempSet = new HashSet(this.scopes);
        // Each extras value is checked before allScopes is made.
        Iterator iterator = extras.values().iterator();

        while (iterator.hasNext()) {
            ValueChecks.check(iterator.next());
        }
        // allScopes holds the same elements as scopes, but as its own read-only copy.
        this.allScopes = Collections.unmodifiableSet(tempSet);
    }

    public final Account getAccount() {
        return account;
    }

    public final String getAccountName() {
        Account account = this.account;
        return account != null ? account.name : null;
    }

    public final Account getAccountOrDefault() {
        Account account = this.account;
        // With no account, a new placeholder account of type com.google is returned on each call;
        // the stored field stays null.
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    public final Set getAllScopes() {
        return this.allScopes;
    }

    public final Set getScopesFor(com.google.android.gms.common.api.a_2 api) {
        // The api's extras entry is only checked; the base scopes come back whatever the api.
        ValueChecks.check(this.extras.get(api));
        return this.scopes;
    }

    public final Integer getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(Integer id) {
        this.requestId = id;
    }

    public final String getSessionName() {
        return this.sessionName;
    }

    public final String getSessionTag() {
        return this.sessionTag;
    }

    public final Set getScopes() {
        return this.scopes;
    }

    public final RequestSettings getSettings() {
        return this.settings;
    }

    public static final class ScopeRequestBuilder {
        public Account account;
        public ArraySet scopes;
        public String sessionTag;
        public String sessionName;
        public View view;
        /**
         * Mode defaults to 0, verbose to false, and settings to RequestSettings.DEFAULT in the
         * constructor.
         */
        public int mode = 0;
        public RequestSettings settings;
        public boolean verbose;
        public Map extras;

        public ScopeRequestBuilder() {
            this.settings = RequestSettings.DEFAULT;
        }

        public final ScopeRequestBuilder addScopes(Collection scopes) {
            // The set is created on first use, so a builder that never adds scopes builds a
            // request whose scopes are empty; duplicate scopes collapse in the set.
            if (this.scopes == null) {
                this.scopes = new ArraySet();
            }

            this.scopes.addAll(scopes);
            return this;
        }

        public final ScopeRequest build() {
            // The builder's own set goes in, so adding scopes to this builder after build also
            // changes the built request's scopes but not its allScopes.
            return new ScopeRequest(this.account, this.scopes, this.extras, this.mode, this.view, this.sessionTag, this.sessionName, this.settings, this.verbose);
        }

        public final ScopeRequestBuilder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final ScopeRequestBuilder setSessionName(String sessionName) {
            this.sessionName = sessionName;
            return this;
        }

        public final ScopeRequestBuilder setSessionTag(String sessionTag) {
            this.sessionTag = sessionTag;
            return this;
        }
    }
}
