/*
 * Tests the HttpUrlLogger singleton. Each URL maps to a single UrlLogger that counts calls and
 * sums their bytes. Past 50 URLs, the least recently used one is evicted.
 */
package com.smart.system.videoplayer.videocache;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HttpUrlLoggerTest {

    @Test
    public void countsPerUrlAndDropsLeastRecentlyUsedBeyondFifty() {
        HttpUrlLogger logger = HttpUrlLogger.getInstance();
        UrlLogger kept = logger.addUrlLogger("http://kept", 10);
        assertSame(kept, logger.addUrlLogger("http://kept", 5));
        assertTrue(kept.toString().contains("count=2"));
        assertTrue(kept.toString().contains("totalBytes=15"));

        UrlLogger eldest = logger.addUrlLogger("http://u0", 1);
        for (int i = 1; i < 49; i++) {
            logger.addUrlLogger("http://u" + i, 1);
        }
        // After "kept" and u0 to u48 (50 URLs), touching "kept" leaves u0 as the least recent, so
        // adding u49 evicts u0.
        logger.addUrlLogger("http://kept", 0);
        logger.addUrlLogger("http://u49", 1);

        assertSame(kept, logger.addUrlLogger("http://kept", 0));
        // Four calls (10, 5, 0, 0 bytes); a call with 0 bytes still counts.
        assertTrue(kept.toString().contains("count=4"));
        UrlLogger again = logger.addUrlLogger("http://u0", 1);
        // u0 was evicted, so this call creates a new logger whose count starts again at 1.
        assertNotSame(eldest, again);
        assertTrue(again.toString().contains("count=1"));
    }
}
