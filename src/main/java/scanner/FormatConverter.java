package scanner;

import java.util.ArrayList;
import java.util.List;

public final class FormatConverter {
    private FormatConverter() {
    }

    // Splits a bit mask of barcode formats into the single formats it holds.
    public static List<Integer> convert(int formats) {
        List<Integer> result = new ArrayList<>();
        for (int bit = 1; bit != 0; bit <<= 1) {
            if ((formats & bit) != 0) {
                result.add(bit);
            }
        }
        return result;
    }
}
