/*
 * Tests TableReader.readTable on a small key-value file in a temporary folder, and on a file that
 * does not exist.
 */
package org.lorvenia.sir.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TableReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsKeysAndValuesSkippingCommentsBlankAndSingleTokenLines() throws Exception {
        File table = folder.newFile("paths.tab");
        // The lines are a comment, a blank line, a line with a third token, a one-token line and a
        // plain pair; only the two lines with at least two tokens count, and any extra token is
        // dropped.
        Files.writeString(table.toPath(),
                          "# tool locations\n\ntreetagger /opt/tt extra\nlonely\nsmes_image img\n");

        HashMap map = TableReader.readTable(table.getPath());

        assertEquals(2, map.size());
        assertEquals("/opt/tt", map.get("treetagger"));
        assertEquals("img", map.get("smes_image"));
    }

    @Test
    public void missingFileGivesEmptyMap() {
        // A file that does not exist yields an empty map rather than null or an exception.
        assertTrue(TableReader.readTable(new File(folder.getRoot(), "none.tab").getPath()).isEmpty());
    }
}
