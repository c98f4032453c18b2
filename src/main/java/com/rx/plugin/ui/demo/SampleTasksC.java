/*
 * Gathers unrelated demo methods without fields or shared state: static printers that ignore their
 * arguments, clock-ordering checks, empty loops, methods that always throw a wrapped checked
 * exception, and Date factories. Each method stands alone, so none depends on another being called
 * first.
 */
package com.rx.plugin.ui.demo;

import java.util.Date;

public class SampleTasksC {

  public static void printHello(String[] args) {
    // Writes one line to standard output; args is unused.
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  void printTimeStatus() {
    // Starting sample; each branch test below reads the clock again rather than storing a second
    // value.
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        // Reached when neither test matched, meaning the third reading is after start, such as
        // start 500 and third read 501.
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  Date createDate() {
    // A distinct Date object per call; callers may mutate it without affecting other callers.
    Date now = new Date();
    return now;
  }

  void runEmptyLoop() {
    // The counter i is local to the loop, so the ten passes leave no trace once the method
    // returns.
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopTwo() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void throwWrappedFailure() {
    try {
      // The checked Exception never leaves this method as is: it is caught at once and rethrown
      // wrapped, so every call ends with a RuntimeException carrying it as cause.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void runEmptyLoopThree() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void throwWrappedFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date createDateTwo() {
    Date now = new Date();
    return now;
  }

  void throwWrappedFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void runEmptyLoopFour() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopFive() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void throwWrappedFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void printTimeStatusTwo() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  Date createDateThree() {
    Date now = new Date();
    return now;
  }

  void throwWrappedFailureFive() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date createDateFour() {
    Date now = new Date();
    return now;
  }

  Date createDateFive() {
    Date now = new Date();
    return now;
  }
}
