/*
 * Loads GermaNet once from Constant.gnXmlPath, wraps it in a stemming lookup, and for each
 * command-line word prints its word senses. Each word sense gets its synset, that synset's
 * conceptual relations, and the word sense's own lexical relations. The wrapper needs the loaded
 * GermaNetObject, so the order of the first two statements is fixed. The print helper keeps absent
 * or empty relations out of the output.
 */
import java.util.ArrayList;

import org.lorvenia.sir.gn.GermaNetObject;
import org.lorvenia.sir.gn.StemmingGermaNetObject;
import org.lorvenia.sir.gn.Synset;
import org.lorvenia.sir.gn.WordSense;
import org.lorvenia.sir.util.Constant;
import org.lorvenia.sir.util.SnowballStemmer;

/**
 * Loads GermaNet from lib/gn_xml and prints, for each word on the command line, the synset of each
 * of its word senses with the synset's relations, and the word sense's own relations.
 */
public class GermaNetExample {

    public static void main(String[] args) {
        GermaNetObject gn = new GermaNetObject(Constant.gnXmlPath);
        // Lookups go through the stemming wrapper built on the already loaded gn, so an inflected
        // form on the command line can still match an entry.
        StemmingGermaNetObject stemmingGn = new StemmingGermaNetObject(gn, new SnowballStemmer());

        for (int a = 0; a < args.length; a++) {
            ArrayList wosAL = stemmingGn.getWordSenses(args[a]);
            // Null means no word sense was found; without this check the size() loop below would
            // throw a NullPointerException.
            if (wosAL == null) {
                System.out.println(args[a] + ": no word sense");
                continue;
            }

            System.out.println(args[a] + ":");
            for (int i = 0; i < wosAL.size(); i++) {
                WordSense ws = (WordSense) wosAL.get(i);
                Synset synset = ws.getSynset();
                System.out.println("  " + synset);
                print("hyperonyms", synset.toHyperonymsString());
                print("hyponyms", synset.toHyponymsString());
                print("meronyms", synset.toMeronymsString());
                print("holonyms", synset.toHolonymsString());
                print("entailments", synset.toEntailmentsString());
                print("causations", synset.toCausationsString());
                print("associations", synset.toAssociationsString());
                // Antonyms, pertonym and participleOf belong to the word sense rather than the
                // synset, so their labels carry it, as in "(Bank 1) antonyms".
                print(ws + " antonyms", ws.getAntonyms());
                print(ws + " pertonym", ws.getPertonym());
                print(ws + " participleOf", ws.getParticipleOf());
            }
        }
    }

    // prints a relation that is not empty.
    private static void print(String name, Object value) {
        // An absent relation gives null and a relation list with no members gives an empty string;
        // both are skipped, and toString is called only after the null check.
        if (value != null && !value.toString().equals(""))
            System.out.println("    " + name + ": " + value);
    }
}
