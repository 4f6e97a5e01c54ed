/*
 * Builds a MECARD string and a human-readable copy in two builders, filled side by side by the
 * ContactFormatter helpers and returned as {encoded, display}. Each encoded value goes through
 * MeCardFieldFilter, while display lines use their own filters.
 */
package unnamed;

import java.util.List;

/**
 * Formats contact information in the MECARD format.
 */
final class MeCardFormatter extends ContactFormatter {

    private static final char FIELD_SEPARATOR = ';';

    @Override
    public String[] formatResult(List<String> names, String org, List<String> addresses, List<String> phones, List<String>
            phoneTypes, List<String> emails, List<String> urls, String note) {
        StringBuilder formatResult = new StringBuilder(100);
        formatResult.append("MECARD:");
        StringBuilder displayResult = new StringBuilder(100);
        MeCardFieldFilter identity = new MeCardFieldFilter();
        // A count of 1 keeps only the first distinct non-blank entry, for names and addresses
        // alike. The display copy of a name loses its commas.
        appendFields(formatResult, displayResult, "N", names, 1, new CommaFilter(), identity, FIELD_SEPARATOR);
        appendField(formatResult, displayResult, "ORG", org, identity, FIELD_SEPARATOR);
        appendFields(formatResult, displayResult, "ADR", addresses, 1, null, identity, FIELD_SEPARATOR);
        // Integer.MAX_VALUE means no cap, so every distinct phone is kept and displayed as digits
        // only.
        appendFields(formatResult,
                displayResult,
                "TEL",
                phones,
                Integer.MAX_VALUE,
                new PhoneNumberFilter(),
                identity,
                FIELD_SEPARATOR);
        appendFields(formatResult,
                displayResult,
                "EMAIL",
                emails,
                Integer.MAX_VALUE,
                null,
                identity,
                FIELD_SEPARATOR);
        appendFields(formatResult,
                displayResult,
                "URL",
                urls,
                Integer.MAX_VALUE,
                null,
                identity,
                FIELD_SEPARATOR);
        appendField(formatResult, displayResult, "NOTE", note, identity, FIELD_SEPARATOR);
        // Adds the closing separator, so the encoded text ends with two semicolons whenever any
        // field was written.
        formatResult.append(FIELD_SEPARATOR);
        return new String[]{formatResult.toString(), displayResult.toString()};
    }
}
