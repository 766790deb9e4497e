// Stand-in for the payment plugin's shared state: the bound cards shown by the in-tree BankCardAdapter.
package com.calsaro.core;

import java.util.ArrayList;
import java.util.List;

public class AppState {
	private static final AppState instance = new AppState();
	public final List<Object> allKinds = new ArrayList<Object>();

	public static AppState getInstance() {
		return instance;
	}
}
