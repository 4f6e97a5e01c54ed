package unnamed;

import android.telephony.PhoneNumberUtils;

import java.util.regex.Pattern;

// Formats the phone number, then strips every non-digit character from it.
class PhoneNumberFilter implements TextFilter {

    private static final Pattern NON_DIGIT = Pattern.compile("[^0-9]+");

    @Override
    public CharSequence filter(CharSequence input, int index) {
        // Formatting runs first, then every non-digit is removed, so "+1 (555) 010-9999" gives
        // "15550109999" and the leading plus is lost.
        return NON_DIGIT.matcher(PhoneNumberUtils.formatNumber(input.toString())).replaceAll("");
    }
}
