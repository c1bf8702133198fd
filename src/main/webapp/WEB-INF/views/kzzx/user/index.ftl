<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户</title></head>
<body><h1>用户</h1></body>
</html>
