/*
 * Declares a bodiless class that takes all its members from f_2.
 */
package app.dispatch

import r1.f_2

class QueryInterceptorStatement : f_2
