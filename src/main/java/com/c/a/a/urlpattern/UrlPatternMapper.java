/*
 * Resolves a request path to attributes by testing it against URL patterns kept in the order they
 * were added. a(String, r_2) appends an entry, and a(boolean) switches case-insensitive mode,
 * which lowercases only the incoming path. a(String) returns the combined attributes of all
 * matching entries, or null. a() returns the attribute objects of all entries. The logger is
 * created during class initialization from a class loaded by name.
 */
package com.c.a.a.urlpattern;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.a.q_2;
import org.a.r_2;
import org.a.i.b.a_2;
import org.a.i.b.c_2;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UrlPatternMapper extends a_2 implements c_2 {

    //--- Instance Fields -------------------------------------------------------------------------

    private List patterns = new ArrayList();

    private boolean caseInsensitive = false;

    //--- Static Fields ---------------------------------------------------------------------------

    static Class mapperClass;

    /**
     * The ternary loads "com.c.a.a.b.a" only while mapperClass is still null and caches the
     * result; a missing class fails initialization of this class with NoClassDefFoundError.
     */
    private static final Log log = LogFactory.getLog( mapperClass == null ? mapperClass = loadClass( "com.c.a.a.b.a" ) : mapperClass );

    //--- Instance Methods ------------------------------------------------------------------------

    @Override
    public Iterator a() {

        // The HashSet merges attribute objects that are equal, and its iterator has no fixed
        // order.
        Set set = new HashSet();

        for( Iterator iterator = patterns.iterator(); iterator.hasNext(); ) {
            set.add( ((UrlPatternEntry)iterator.next()).getAttributes() );
        }

        return set.iterator();
    }

    @Override
    public r_2 a( String path ) {
        r_2 attributes = null;
        Iterator iterator = patterns.iterator();

        // Entry patterns are not lowercased, so in this mode an uppercase letter in a pattern can
        // only match through a '*'.
        if( b() ) {
            String convertedPath = path.toLowerCase();

            if( log.isDebugEnabled() ) {
                log.debug( new StringBuffer( "Converted URL to lowercase, from: '" ).append( path ).append( "'; to: '" ).append( convertedPath ).append( "'" ).toString() );
            }

            path = convertedPath;
        }

        // Patterns are tried in the order added; the first match's attributes are copied into a new
        // result object, and later matches only add attributes it does not already contain.
        while( iterator.hasNext() ) {
            UrlPatternEntry entry = (UrlPatternEntry)iterator.next();
            boolean matches = UrlPatternMatcher.matchesUrlPattern( path, entry.getPattern() );

            if( log.isDebugEnabled() ) {
                log.debug( new StringBuffer( "Candidate is: '" ).append( path ).append( "'; pattern is " ).append( entry.getPattern() ).append( "; matched=" ).append( matches ).toString() );
            }

            if( matches ) {
                if( attributes == null ) {
                    // A copy, so later merges leave the entry's own attribute object as it was added.
                    attributes = new r_2();
                    for( Iterator copied = entry.getAttributes().a(); copied.hasNext(); ) {
                        attributes.a( (q_2)copied.next() );
                    }
                } else {
                    // merge the attributes of every further matching pattern into the first match
                    Iterator iterator2 = entry.getAttributes().a();

                    while( iterator2.hasNext() ) {
                        q_2 attribute = (q_2)iterator2.next();

                        if( !attributes.b( attribute ) ) {
                            attributes.a( attribute );
                        }
                    }
                }
            }
        }

        return attributes;
    }

    @Override
    public void a( String urlPattern, r_2 attributes ) {
        // Entries are only appended, never replaced; the same pattern added twice stays as two
        // entries, and both are tried.
        patterns.add( new UrlPatternEntry( this, urlPattern, attributes ) );
        if( log.isDebugEnabled() ) {
            log.debug( new StringBuffer( "Added url pattern: " ).append( urlPattern ).append( "; attributes: " ).append( attributes ).toString() );
        }
    }

    @Override
    public void a( boolean insensitive ) {
        // Only lookups made after this call are affected; stored entries stay as they are.
        caseInsensitive = insensitive;
    }

    @Override
    public boolean b() {
        return caseInsensitive;
    }

    //--- Non-Public Methods ----------------------------------------------------------------------

    static Class loadClass( String name ) {
        try {
            return Class.forName( name );
        } catch( ClassNotFoundException e ) {
            // Turns the checked exception into an Error so it can be raised from the static field
            // initializer, keeping the original as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( e );
        }
    }

}
