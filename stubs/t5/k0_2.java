// Adapter: androidx.media3.common.ParserException.
package t5;

import androidx.media3.common.ParserException;

public class k0_2 extends ParserException {
    /**
     * Public here, while media3 declares this ParserException constructor protected.
     */
    public k0_2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }
}
