/*
 * Holds a table indexed by Type ordinal. SERVICE maps to 1, GOODS to 2, MANOR to 3 and STAY to 4,
 * and any other constant maps to 0.
 */
package unnamed;

import com.priritec.qunongzhuang.util.Type;

/**
 * Class：TypeSwitchMapHolder
 */
public class TypeSwitchMapHolder {
	
	/** The Constant $SwitchMap$com$priritec$qunongzhuang$util$Type. */
	static final int[] $SwitchMap$com$priritec$qunongzhuang$util$Type = new int[Type
			.values().length];

	static {
		// Each assignment has its own NoSuchFieldError catch, so a missing constant leaves only
		// its own slot at 0.
		try {
			$SwitchMap$com$priritec$qunongzhuang$util$Type[Type.SERVICE
					.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$priritec$qunongzhuang$util$Type[Type.GOODS
					.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$priritec$qunongzhuang$util$Type[Type.MANOR
					.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			$SwitchMap$com$priritec$qunongzhuang$util$Type[Type.STAY
					.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
