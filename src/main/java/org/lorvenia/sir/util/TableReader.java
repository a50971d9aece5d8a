/*
 * Reads a text table whose lines hold a key and a value separated by a space into a map from key
 * to value.
 */
package org.lorvenia.sir.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;

public class TableReader 
{
    public static HashMap readTable(String fileName)
    {
        HashMap map = new HashMap();

        try (BufferedReader in = new BufferedReader(new FileReader(fileName)))
        {
            String line;
            String[] tokens;

            while (in.ready())
            {
                line = in.readLine();

                // Empty lines and lines starting with # are skipped.
                if (line.length() > 0 && line.charAt(0) != '#')
                {
                    // Only the first two tokens count, so values cannot contain a single space.
                    tokens = line.split(" ");
                    // Later lines overwrite earlier values for the same key.
                    if (tokens.length > 1) map.put(tokens[0], tokens[1]);
                }
            }
        }
        catch (Exception e) { } // file cannot be read

        // On a read error, including a missing file, the entries read so far are returned,
        // possibly none.
        return map;
    }
}
