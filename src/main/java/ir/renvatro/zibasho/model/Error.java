package ir.renvatro.zibasho.model;

/**
 * The "error" object of a server reply. The app tells failures apart by the reply's hasError and
 * errorNumber alone and reads nothing from this object, so Gson skips whatever keys it carries.
 */
public class Error {
}
