// Stand-in for the Facebook SDK's GraphResponse: handed with the answer of a Graph request.
package com.facebook;

public final class GraphResponse {
}
