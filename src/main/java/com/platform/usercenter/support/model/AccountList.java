package com.platform.usercenter.support.model;

import java.util.ArrayList;
import java.util.List;

/** The account names that the login pages offer, the most recent first. */
public class AccountList {
    public List<String> accounts = new ArrayList<>();

    /** Puts the names at the top, in their order, each once. */
    public void addAll2First(List<String> names) {
        accounts.removeAll(names);
        accounts.addAll(0, names);
    }
}
