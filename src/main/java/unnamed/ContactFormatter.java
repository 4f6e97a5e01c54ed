package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Abstract class to generate contact information in a formatted form, such as MECARD.
 *
 */
abstract class ContactFormatter {

  /**
   * Returns two strings: the encoded contact first, then a readable text with one line per field
   * written.
   */
  abstract String[] formatResult(List<String> names, String org, List<String> addresses,
                                 List<String> phones, List<String> phoneTypes,
                                 List<String> emails, List<String> urls, String note);

  // Convert a blank string to null. Otherwise return the trimmed string.
  static String trimToNull(String string) {
    if (string != null) {
      string = string.trim();
      if (string.isEmpty()) {
        return null;
      }
    }
    return string;
  }

  // Appends a single prefixed, filtered field and its trimmed display line.
  static void appendField(StringBuilder result,
      StringBuilder displayResult,
      String prefix,
      String value,
      TextFilter filter,
      char suffix) {
    // A null or whitespace-only value adds nothing to either builder.
    value = trimToNull(value);
    if (value != null) {
      result.append(prefix).append(filter.filter(value, 0)).append(suffix);
      displayResult.append(value).append('\n');
    }
  }

  // Appends up to count distinct non-blank fields, each filtered and prefixed
  static void appendFields(StringBuilder result,
      StringBuilder displayResult,
      String prefix,
      List<String> fields,
      int count,
      TextFilter displayFilter,
      TextFilter filter,
      char suffix) {
    // A null list adds nothing.
    if (fields != null) {
      // Duplicates are compared as exact trimmed text, so "A" and "a" are both kept.
      Collection<String> uniqueFields = new HashSet<String>(2);
      int added = 0;
      for (int x = 0; x < fields.size(); x++) {
        String field = trimToNull(fields.get(x));
        if (field == null || field.isEmpty() || uniqueFields.contains(field)) {
          continue;
        }
        // Filters receive the original list index x, so skipped blank or repeated entries still
        // count toward it.
        result.append(prefix).append(filter.filter(field, x)).append(suffix);
        displayResult.append(displayFilter == null ?
                             field :
                             displayFilter.filter(field, x)).append('\n');
        // Stops once count fields have been written. For example, ["", " Bob ", "Bob", "Ann"] with
        // count 2 writes Bob and Ann.
        if (++added == count) {
          break;
        }
        uniqueFields.add(field);
      }
    }
  }

}
