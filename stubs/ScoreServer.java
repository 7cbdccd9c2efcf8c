// Stand-in for the game's score server, which can't be had: keeps the scores it is sent in memory
// and answers every request with the best of them, one a line.
// Run: java stubs/ScoreServer.java [port]  (8765 by default, on localhost, as the suite's Score-URL says)
// GET /scores lists the best scores; GET /scores?score=N keeps N first.

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScoreServer {
	public static void main( String[] args ) throws Exception {
		List<Integer> scores = new ArrayList<>();
		HttpServer server = HttpServer.create( new InetSocketAddress( "localhost", args.length > 0 ? Integer.parseInt( args[0] ) : 8765 ), 0 );
		server.createContext( "/scores", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			StringBuilder body = new StringBuilder();
			synchronized( scores ) {
				if( query != null && query.startsWith( "score=" ) ) scores.add( Integer.parseInt( query.substring( 6 ) ) );
				scores.sort( Collections.reverseOrder() );
				for( int i = 0; i < scores.size() && i < 10; i++ ) body.append( (i + 1) + ". " + scores.get( i ) + "\n" );
			}
			byte[] bytes = body.toString().getBytes( "UTF-8" );
			exchange.sendResponseHeaders( 200, bytes.length );
			exchange.getResponseBody().write( bytes );
			exchange.close();
		} );
		server.start();
		System.out.println( "score server ready on port " + server.getAddress().getPort() );
	}
}
