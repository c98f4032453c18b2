/*
 * Contains standalone demo methods with no fields: static greeting printers, methods that always
 * throw a RuntimeException wrapping a checked "Failed" exception, empty loops, Date factories and
 * checks comparing successive wall-clock readings. Nothing is shared between methods, and none
 * invokes another.
 */
package com.rx.plugin.ui.demo;

import java.util.Date;

public class SampleTasksF {

  public static void printHello(String[] args) {
    // The argument array is ignored; only the fixed greeting is printed.
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  void throwWrappedFailure() {
    try {
      // Every call ends here: the catch below turns this checked exception into an unchecked one,
      // so callers need no try block yet still receive the original as getCause().
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void runEmptyLoop() {
    // i goes 0 to 9 and is discarded; the method returns with no visible effect.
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

  void throwWrappedFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void printTimeStatus() {
    // Stored once; each if-test below reads the clock again.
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

  void throwWrappedFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date createDate() {
    // Constructed per call, so each caller owns its own Date holding the time of that call.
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

  void runEmptyLoopTwo() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopThree() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void throwWrappedFailureSix() {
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

  Date createDateTwo() {
    Date now = new Date();
    return now;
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

  void throwWrappedFailureSeven() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void printTimeStatusThree() {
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
}
